package unnamed;

/** An iterator over linked nodes that is told when a node is removed, so it can step around it. */
public abstract class BaseNodeIterator {
    public abstract void onNodeRemoved(LinkedNode node);
}

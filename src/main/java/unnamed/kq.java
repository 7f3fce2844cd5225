package unnamed;

/**
 * Swaps a future's waiter stack, listener stack and state, and links waiter nodes. For each cas
 * method the second argument is the expected value and the third the replacement.
 */
public abstract class kq {
    public abstract boolean casTail(StateHolder future, WaiterNode expect, WaiterNode update);

    public abstract boolean casHead(StateHolder future, ExecutorCallbackNode expect, ExecutorCallbackNode update);

    public abstract boolean casState(StateHolder future, Object expect, Object update);

    public abstract void setNextNode(WaiterNode node, WaiterNode next);

    public abstract void setThread(WaiterNode node, Thread thread);
}

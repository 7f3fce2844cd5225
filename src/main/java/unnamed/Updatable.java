package unnamed;

/** A layout node that is told when a node it depends on changes. */
public interface Updatable {
    void update(Updatable node);
}

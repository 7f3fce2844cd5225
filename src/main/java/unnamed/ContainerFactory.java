package unnamed;

/** Supplies a new empty container on each call. */
public interface ContainerFactory {
    Object get();
}

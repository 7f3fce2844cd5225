package unnamed;

/** Work that runs under a store's guard and yields a result. */
public interface GuardedTask {
    Object execute();
}

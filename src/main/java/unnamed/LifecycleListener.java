package unnamed;

/** Marks a class whose instances observe a lifecycle. */
public interface LifecycleListener {
}

package unnamed;

/** Whether the fragment's pending billing work was disposed; nothing disposes it so far. */
public final class DisposableSet {
    private volatile boolean disposed;

    public final boolean isDisposed() {
        return disposed;
    }
}

package unnamed;

/** Whether the fragment's pending billing work is disposed: none is pending (nothing adds any), so it is. */
public final class DisposableSet {
    private volatile boolean disposed = true;

    public final boolean isDisposed() {
        return disposed;
    }
}

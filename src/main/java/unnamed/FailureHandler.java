package unnamed;

/**
 * Disposes the held disposer on any failure, whatever the throwable.
 */
public final class FailureHandler extends JobListener {
    public final Disposer disposer;

    public FailureHandler(Disposer disposer) {
        this.disposer = disposer;
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }

    @Override
    public final void handle(Throwable th) {
        this.disposer.dispose();
    }
}

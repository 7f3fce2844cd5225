package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job that is always active and cannot be cancelled.
 */
public final class NonCancellableJob extends ContextElement implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(JobKey.INSTANCE);

    public NonCancellableJob(Listener key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean start() {
        // Returns false because the job is already active and never changes state.
        return false;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancellation is ignored, and the job stays active.
        return;
    }

    @Override
    public final CancellationException getCancellationException() {
        // This job never has a cancellation cause, so asking for one always throws.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final CoroutineJob attachChild(CancellableJob child) {
        // Children are not tracked, and the same shared handle is returned.
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final CoroutineContextElement invokeOnCompletion(boolean cancellingOnly, boolean immediately, CompletionCallback handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}

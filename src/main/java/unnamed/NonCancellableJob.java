/*
 * Job that always reports itself active and never completes or cancels. Cancel requests do
 * nothing. Child and completion registrations return the NonDisposableHandle singleton and keep
 * nothing, so no handler ever runs. Methods that would wait for completion or report a
 * cancellation cause throw instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonDisposableHandle;
import kotlinx.coroutines.selects.SelectClause0;

/**
 * A job that is always active and cannot be cancelled.
 */
public final class NonCancellableJob extends ContextElement implements Job {
    /**
     * Shared instance keyed by Job.Key, so adding it to a coroutine context fills the job slot.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(Job.Key);

    public NonCancellableJob(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean start() {
        // Returns false because there is no not-yet-started state to leave.
        return false;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Ignored, so isActive stays true afterwards.
        return;
    }

    @Override
    public final CancellationException getCancellationException() {
        // Throws because there is never a cancellation cause to report.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        // Children are not tracked: the handle's dispose does nothing, and getChildren stays
        // empty.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean cancellingOnly, boolean immediately, Function1 handler) {
        // The handler is dropped unused, since the job never reaches completion.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Function1 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    public final void cancel() {
    }

    public final boolean cancel(Throwable cause) {
        // False signals that no cancellation took place.
        return false;
    }

    @Override
    public final Sequence getChildren() {
        return SequencesKt.emptySequence();
    }

    @Override
    public final Object join(Continuation continuation) {
        // Throws at once because the completion that join waits for never comes.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final SelectClause0 getOnJoin() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final Job plus(Job other) {
        // The result is the other job alone, and this one is left out.
        return other;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}

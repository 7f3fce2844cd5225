/*
 * Waits for a lifecycle to reach a given state, then resumes a coroutine continuation with the
 * result of a block. As a registered observer, onStateChanged runs the block when the matching
 * upward event arrives, or resumes with LifecycleDestroyedException on ON_DESTROY. In both cases
 * it removes itself from the lifecycle before resuming.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDestroyedException;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class LifecycleContinuation implements LifecycleEventObserver {
    public final Function0 block;
    public final CancellableContinuation continuation;
    public final Lifecycle.State lifecycleEvent;
    public final Lifecycle lifecycleOwnerRef;

    public LifecycleContinuation(Lifecycle.State lifecycleState, Lifecycle lifecycleRegistry, CancellableContinuation continuation, Function0 action) {
        this.lifecycleEvent = lifecycleState;
        this.lifecycleOwnerRef = lifecycleRegistry;
        this.continuation = continuation;
        this.block = action;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int ordinal = this.lifecycleEvent.ordinal();
        // Event that brings the lifecycle up to the awaited state
        Lifecycle.Event targetEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_START : Lifecycle.Event.ON_CREATE;
        CancellableContinuation continuation = this.continuation;
        Lifecycle lifecycleRegistry = this.lifecycleOwnerRef;
        if (event == targetEvent) {
            // Removed before the block runs, so a later event cannot resume the continuation a
            // second time.
            lifecycleRegistry.removeObserver(this);
            Object result;
            try {
                result = this.block.invoke();
            } catch (Throwable th) {
                // A thrown exception becomes a failure result, so the waiting coroutine receives
                // it instead of it escaping the observer.
                result = ResultKt.createFailure(th);
            }
            continuation.resumeWith(result);
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleRegistry.removeObserver(this);
            continuation.resumeWith(ResultKt.createFailure(new LifecycleDestroyedException()));
        }
    }
}

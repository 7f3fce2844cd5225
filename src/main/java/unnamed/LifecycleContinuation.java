package unnamed;

/**
 * Resumes the continuation once: with the block's result when the awaited state is reached, or
 * with a failure on destroy.
 */
public final class LifecycleContinuation implements gm0 {
    public final aa0 block;
    public final zg continuation;
    public final bm0 lifecycleEvent;
    public final lm0 lifecycleOwnerRef;

    public LifecycleContinuation(bm0 lifecycleState, lm0 lifecycleRegistry, zg continuation, aa0 action) {
        this.lifecycleEvent = lifecycleState;
        this.lifecycleOwnerRef = lifecycleRegistry;
        this.continuation = continuation;
        this.block = action;
    }

    @Override
    public final void a(jm0 owner, am0 event) {
        int ordinal = this.lifecycleEvent.ordinal();
        // Event that brings the lifecycle up to the awaited state
        am0 targetEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : am0.ON_RESUME : am0.ON_START : am0.ON_CREATE;
        zg continuation = this.continuation;
        lm0 lifecycleRegistry = this.lifecycleOwnerRef;
        if (event == targetEvent) {
            // The observer is removed before the block runs, so later events cannot resume the
            // continuation twice.
            lifecycleRegistry.f(this);
            Object result;
            try {
                result = this.block.b();
            } catch (Throwable th) {
                // A throwing block resumes the continuation with the failure instead of
                // propagating.
                result = new vb1(th);
            }
            continuation.resumeWith(result);
            return;
        }
        if (event == am0.ON_DESTROY) {
            lifecycleRegistry.f(this);
            continuation.resumeWith(new vb1(new dm0(null)));
        }
    }
}

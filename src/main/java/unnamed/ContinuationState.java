/*
 * Continuation used by EventCollector.observeExpiration. On resume it stores the result and calls
 * observeExpiration again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public final EventCollector outer;
    public Object result;
    public int label;

    public ContinuationState(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.outer = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on every resume before control returns to observeExpiration.
        this.label |= Integer.MIN_VALUE;
        return this.outer.observeExpiration(null, this);
    }
}

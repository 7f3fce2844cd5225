/*
 * Continuation for a suspending emit call on a FlowCollector. On resume it stores the result, sets
 * the sign bit of label as the resume marker, as Kotlin coroutine continuations do, and calls emit
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public final FlowCollector function;
    public Object collector;
    public int label;
    public Object result;

    public SuspendInvokeContinuation(FlowCollector function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}

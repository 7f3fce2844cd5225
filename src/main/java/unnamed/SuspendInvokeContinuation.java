package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public final q20 function;
    public Object collector;
    public int label;
    public Object result;

    public SuspendInvokeContinuation(q20 function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result and the sign bit of label are set before the call, so the function sees both
        // when it runs.
        this.label |= Integer.MIN_VALUE;
        return this.function.b(null, this);
    }
}

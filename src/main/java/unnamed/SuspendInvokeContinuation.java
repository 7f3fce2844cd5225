package unnamed;

public final class SuspendInvokeContinuation extends yo {
    public final q20 function;
    public pc1 collector;
    public int label;
    public Object result;

    public SuspendInvokeContinuation(q20 function, xo completion) {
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

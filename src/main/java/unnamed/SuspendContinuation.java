package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public String line;
    public NetworkCheckViewModel owner;
    public Object result;
    public StepResult state;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label tells checkUrlGet this is a resumption, so it continues
        // from the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return MenuCoroutine.checkUrlGet(null, null, null, null, this);
    }
}

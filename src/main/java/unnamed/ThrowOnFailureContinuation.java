package unnamed;

public final class ThrowOnFailureContinuation extends SuspendBlockBase {


    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown, and any other result is returned unchanged.
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public ThrowOnFailureContinuation(Continuation data) {
        super(data);
    }
}

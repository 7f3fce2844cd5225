/*
 * Resumes with a result, rethrowing it if it carries a failure and otherwise returning it
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrowOnFailureContinuation extends ContinuationImpl {


    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public ThrowOnFailureContinuation(Continuation data) {
        super(data);
    }
}

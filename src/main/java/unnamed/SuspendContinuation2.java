/*
 * Continuation for EpgLoader.emit. invokeSuspend saves the resumed result, sets the sign bit of
 * resultState and calls emit again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes the owner's emit with this continuation.
 */
public final class SuspendContinuation2 extends ContinuationImpl {
    public final EpgLoader owner;
    public Object result;
    public int resultState;
    public Object savedState;


    public SuspendContinuation2(EpgLoader epgLoader, Continuation continuation) {
        super(continuation);
        this.owner = epgLoader;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= -2147483648;
        return this.owner.emit(null, this);
    }
}

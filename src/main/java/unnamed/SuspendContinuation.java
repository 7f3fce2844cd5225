/*
 * Holds the suspended state of a call to MenuCoroutine.checkUrlGet. When resumed, it stores the
 * value, flags label and calls checkUrlGet again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public String line;
    public NetworkCheckViewModel owner;
    public Object result;
    public Object state;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label is the Kotlin coroutine convention that marks this call as
        // a resumption rather than a fresh invocation.
        this.label |= Integer.MIN_VALUE;
        return MenuCoroutine.checkUrlGet(null, null, null, null, this);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspending call on <code>MediaFactoryHub</code>.
 * Holds the <code>MediaFactoryHub</code> instance on which the
 * coroutine was called.
 */
public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;

    public final MediaFactoryHub owner;

    public int label;

    public SuspendingContinuation2(MediaFactoryHub mediaFactoryHub, Continuation continuation) {
        super(continuation);
        this.owner = mediaFactoryHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so showDialog can read the resumed value.
        this.result = obj;
        // The sign bit tells showDialog it is resuming this continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showDialog(null, this);
    }
}

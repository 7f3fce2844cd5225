/*
 * Holds the suspended state of HlsProxyManager.boot and calls boot again when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BootContinuation extends ContinuationImpl {

    public Object spilled;
    public Object result;
    public int label;
    public final HlsProxyManager owner;

    public BootContinuation(HlsProxyManager p0, Continuation p1) {
        super(p1);
        owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        this.result = param1;
        // Setting the sign bit of label lets boot tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return owner.boot(null, null, this);
    }
}

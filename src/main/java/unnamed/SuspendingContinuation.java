/*
 * Continuation for a suspending call to SubtitleDecoderFactory.openMiniProgram: when resumed it
 * stores the result, flags its label and calls openMiniProgram again, passing itself so that call
 * can read label and result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class SuspendingContinuation extends ContinuationImpl {

    public Context context;

    public int label;

    public Object result;

    public final SubtitleDecoderFactory delegate;

    public SuspendingContinuation(SubtitleDecoderFactory factory, Continuation iAbstractCoroutine) {
        super(iAbstractCoroutine);
        this.delegate = factory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower bits of label intact.
        this.label = this.label | Integer.MIN_VALUE;
        return this.delegate.openMiniProgram(null, this);
    }
}

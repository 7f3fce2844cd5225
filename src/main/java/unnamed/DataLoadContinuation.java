/*
 * Holds the saved locals of a suspended PlayerViewModel2.obtainBackwardUri call so that the call
 * can resume later.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class DataLoadContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public int limit;
    public PlayingState state;
    public List items;
    public String label;
    public Object protocol;
    public Object result;
    public int flags;

    public DataLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the top bit of flags before passing this same object
        // back into obtainBackwardUri.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return PlayerViewModel2.obtainBackwardUri(0, null, this);
    }
}

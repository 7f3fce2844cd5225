/*
 * Gives Java callers the suspending Flow.first by passing the continuation explicitly; it may
 * return the suspension marker instead of a value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RBufObject {
    /** The first value of the flow. */
    public static Object first(Flow<?> flow, Continuation<Object> continuation) {
        return FlowKt.first(flow, continuation);
    }
}

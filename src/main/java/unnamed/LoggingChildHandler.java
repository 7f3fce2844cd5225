/*
 * Coroutine with no result value that sends any failure to the context's exception handling and
 * reports it as handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class LoggingChildHandler extends AbstractCoroutine<Unit> {

    // Reports the failure through the context and treats it as handled.
    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }

    public LoggingChildHandler(CoroutineContext parentContext, boolean active) {
        // Passes true as initParentJob, so the coroutine attaches to the Job in parentContext,
        // while active sets whether it starts active.
        super(parentContext, true, active);
    }
}

/*
 * Wraps a throwable raised by a coroutine dispatcher and names the dispatcher and the coroutine
 * context in its message. getCause returns the cause field stored by the constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable cause2, CoroutineDispatcher dispatcher, CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause2);
        this.cause = cause2;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}

/*
 * IO dispatcher that forwards all work to a shared scheduler view with limited parallelism. It is
 * also usable as a plain Executor, and it cannot be closed.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final Dispatcher dispatcher;

    static {
        IoScheduler scheduler = IoScheduler.INSTANCE;
        int i = SystemProps.availableProcessors;
        // Takes the larger of the processor count and 64. With 8 processors the default is 64;
        // with 128 it stays 128. The system property can override it.
        if (64 >= i) {
            i = 64;
        }
        dispatcher = scheduler.limitedParallelism(CoroutineUtils.systemProp(i, 12, "kotlinx.coroutines.io.parallelism"));
    }

    @Override
    public final void close() {
        // The shared dispatcher is process-wide, so closing it is always refused.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        // Executor calls run with an empty coroutine context.
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}

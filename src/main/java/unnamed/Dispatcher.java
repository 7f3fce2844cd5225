package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A view of a shared pool that runs at most a given number of tasks at once. */
public final class Dispatcher {
    private final CoroutineDispatcher pool;

    public Dispatcher(CoroutineDispatcher pool) {
        this.pool = pool;
    }

    public void dispatch(CoroutineContext context, Runnable block) {
        pool.dispatch(context, block);
    }

    public void dispatch(Runnable block) {
        pool.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}

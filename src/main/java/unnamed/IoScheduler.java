package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The pool for blocking work that IoDispatcher takes its view of. */
public final class IoScheduler {
    public static final IoScheduler INSTANCE = new IoScheduler();

    public Dispatcher limitedParallelism(int parallelism) {
        return new Dispatcher(Dispatchers.getIO().limitedParallelism(parallelism));
    }
}

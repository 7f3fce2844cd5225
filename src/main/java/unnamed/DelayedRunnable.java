/*
 * Delayed event-loop task that does not run its runnable itself. When fired, it hands the runnable
 * to the stored dispatcher. toString appends the dispatcher to the base description.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedRunnable extends EventLoopImplBase.DelayedTask {
    public final Runnable task;
    public final Dispatcher dispatcher;

    /**
     * time goes to DelayedTask. Running only hands the task to the dispatcher.
     */
    public DelayedRunnable(Runnable taskHandle, long time, Dispatcher dispatcher) {
        super(time);
        this.task = taskHandle;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        // The wrapped task is only dispatched here, never invoked directly.
        this.dispatcher.dispatch(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}

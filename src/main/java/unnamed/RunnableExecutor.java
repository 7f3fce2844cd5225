/*
 * Executor whose mode chooses between running each task at once on the calling thread and dropping
 * it; only mode 0 drops tasks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutor
implements Executor {
    public final int mode;

    public RunnableExecutor(int n) {
        this.mode = n;
    }

    private final void skip(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default: {
                runnable.run();
                break;
            }
            case 0: {
                // mode 0 discards the task
                break;
            }
        }
    }
}

/*
 * Holds the default task dispatcher as one shared constant.
 */
package unnamed;

public abstract class ExecutorConstants {
    public static final TaskDispatcher DEFAULT_EXECUTOR = TaskDispatcher.DEFAULT;

    static {
        int poolSize = SchedulerConfig.poolSize;
    }
}

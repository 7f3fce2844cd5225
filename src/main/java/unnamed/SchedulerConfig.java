package unnamed;

public final class SchedulerConfig {
    /** Threads of the default pool: one per processor, at least two. */
    public static final int poolSize = Math.max(2, SystemProps.availableProcessors);
}

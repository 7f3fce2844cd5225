package unnamed;

/**
 * Receives the engine-builder-initialized records of the network engine. Its static helpers compare
 * ints and make durations encoded as longs: milliseconds stored shifted left by one with the low bit set.
 */
public abstract class Assertions {
    private static final long MAX_MILLIS = 4611686018427387903L;

    public abstract void logEngineBuilderInitialized(CronetBuilderInfo cronetBuilderInfo);

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static long durationOfMillis(long millis) {
        return (millis << 1) + 1;
    }

    /** Adds two millisecond counts, kept within what a duration in milliseconds holds. */
    public static long addMillis(long a, long b) {
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, a + b));
    }
}

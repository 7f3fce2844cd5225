package unnamed;

/** Helpers for durations encoded as longs: milliseconds are stored shifted left by one with the low bit set. */
public final class Assertions {
    private static final long MAX_MILLIS = 4611686018427387903L;

    public static long durationOfMillis(long millis) {
        return (millis << 1) + 1;
    }

    /** Adds two millisecond counts, kept within what a duration in milliseconds holds. */
    public static long addMillis(long a, long b) {
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, a + b));
    }
}

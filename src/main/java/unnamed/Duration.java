package unnamed;

/**
 * Helpers for durations encoded as longs, holding nanoseconds when in range and milliseconds
 * otherwise.
 */
public abstract class Duration implements Comparable {
    public static final kotlin.time.Duration.Companion CONVERTER = kotlin.time.Duration.Companion;
    public static final long INFINITE = Assertions.durationOfMillis(4611686018427387903L);
    public static final long NEG_INFINITE = Assertions.durationOfMillis(-4611686018427387903L);

    /** Adds nanoseconds to milliseconds; the sum is encoded in nanoseconds when it fits, else in milliseconds. */
    public static final long fromMillisAndNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        long nanosAsMillis = nanos / nanosPerMilli;
        long totalMillis = Assertions.addMillis(millis, nanosAsMillis);
        // Within this range, totalMillis times 1,000,000 fits below 2^62. Outside it, the value
        // falls back to milliseconds.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            int state = DurationStatics.STATE;
            // The sub-millisecond remainder is added back, and the shift leaves the low bit 0.
            // Example: 1 ms plus 500 ns gives 2001000.
            return ((totalMillis * nanosPerMilli) + (nanos - (nanosAsMillis * nanosPerMilli))) << 1;
        }
        return Assertions.durationOfMillis(totalMillis);
    }
}

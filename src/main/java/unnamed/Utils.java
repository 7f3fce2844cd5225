package unnamed;

/** Numeric helpers. */
public final class Utils {
    /** value clamped to [min, max]. */
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}

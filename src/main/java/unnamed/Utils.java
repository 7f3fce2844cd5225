package unnamed;

/** Numeric helpers. */
public final class Utils {
    /** value clamped to [min, max]. */
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

/*
 * Precondition helpers that throw unchecked exceptions on bad arguments.
 */
package unnamed;

public final class ArgumentChecks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Checks 0 <= start <= end <= size. */
    public static void checkBounds(int start, int end, int size) {
        // Guava throws IndexOutOfBoundsException here, for example for start 3, end 2.
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }
}

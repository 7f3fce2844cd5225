/*
 * Null-safe equality: two nulls are equal, and null never equals non-null.
 */
package unnamed;

/** Small value helpers. */
public final class CommonUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

/*
 * Null-tolerant equality: true when both are null or a.equals(b).
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

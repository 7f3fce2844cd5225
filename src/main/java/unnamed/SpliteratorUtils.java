/*
 * Returns an ordered, immutable, sized spliterator over array elements from fromIndex inclusive to
 * toIndex exclusive.
 */
package unnamed;

import java.util.Spliterator;
import java.util.Spliterators;

public final class SpliteratorUtils {
    public static Spliterator.OfInt ofRange(int fromIndex, int toIndex, int[] array) {
        return Spliterators.spliterator(array, fromIndex, toIndex, Spliterator.IMMUTABLE | Spliterator.ORDERED);
    }
}

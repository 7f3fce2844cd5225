/*
 * Static array helpers: ranged copies of int and object arrays through System.arraycopy, a
 * bounds-checked char range copy, char array concatenation, and wrapping an object array as a
 * list. The ranged copies move endIndex minus startIndex elements, so start 2 and end 5 copies
 * three.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class ArrayUtilsKt {
    public static void copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjects(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // bit 4 of the mask selects the default start index 0
    public static void copyObjectsWithDefault(int startIndex, int endIndex, int defaultsMask, Object[] source, Object[] destination) {
        copyObjects(0, ((defaultsMask & 4) != 0) ? 0 : startIndex, endIndex, source, destination);
    }

    public static char[] copyCharRange(char[] array, int fromIndex, int toIndex) {
        // Checked first because Arrays.copyOfRange pads with zero chars when toIndex passes the
        // end instead of failing.
        ArraysKt.copyOfRangeToIndexCheck(toIndex, array.length);
        char[] copy = Arrays.copyOfRange(array, fromIndex, toIndex);
        return copy;
    }

    public static char[] concatChars(char[] array, char[] elements) {
        int length = array.length;
        int length2 = elements.length;
        // The copy is padded to the joint length and elements fill the tail, so lengths 3 and 2
        // give five chars with elements at indices 3 and 4.
        char[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        return copyOf;
    }

    public static List asReadOnlyList(Object[] array) {
        int length = array.length;
        if (length != 0) {
            if (length != 1) {
                // The array is copied before wrapping, so later writes to it do not show in the
                // returned list.
                List asList = Arrays.asList(Arrays.copyOf(array, array.length));
                return asList;
            }
            return CollectionsKt.listOf(array[0]);
        } else {
            return CdnDefaults.EMPTY_LIST;
        }
    }
}

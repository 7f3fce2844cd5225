/*
 * Each index check passes its arguments to Guava's Preconditions and returns its result, so a bad
 * index throws Guava's IndexOutOfBoundsException.
 */
package unnamed;

/** Preconditions' checks, with the index checks as Guava's Preconditions makes them. */
public final class Checks extends Preconditions {
    /**
     * Valid for 0 <= index < size; the position checks also accept index == size.
     */
    public static int checkElementIndex(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }

    public static int checkPositionIndex(int index, int size) {
        return com.google.common.base.Preconditions.checkPositionIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }
}

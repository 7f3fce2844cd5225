/*
 * Stores longs in an array that grows when full; size counts the used slots.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of primitive longs. */
public final class LongList {
    /**
     * Public and writable. Slots at index size and above are spare capacity, not elements.
     */
    public int size;
    private long[] values;

    public LongList(int capacity) {
        values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            // Doubling keeps adds cheap on average, and max(1, …) lets a list built with capacity
            // 0 grow: 0, then 1, 2, 4.
            values = Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }

    public void addAll(long[] newValues) {
        if (size + newValues.length > values.length) {
            // Grows to an exact fit, with no spare room. For example, size 3 plus 4 new values
            // gives an array of length 7.
            values = Arrays.copyOf(values, size + newValues.length);
        }
        System.arraycopy(newValues, 0, values, size, newValues.length);
        size += newValues.length;
    }

    public long get(int index) {
        // Checked against size rather than the array length, so spare slots cannot be read.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}

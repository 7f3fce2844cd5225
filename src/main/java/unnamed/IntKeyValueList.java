/*
 * Holds parallel arrays of int keys and object values in insertion order, with size counting the
 * used slots. Keys may repeat, and nothing sorts or deduplicates them. append grows both arrays
 * through ensureCapacity and then writes at index size. It works only while mutable is true, so
 * the shared EMPTY instance rejects appends. equals and hashCode look only at the first size
 * entries, so spare capacity never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class IntKeyValueList {
    public static final IntKeyValueList EMPTY = new IntKeyValueList(0, new int[0], new Object[0], false);

    public int size;
    public int[] keys;
    public Object[] values;
    public boolean mutable;

    public IntKeyValueList(int size, int[] keys, Object[] values, boolean mutable) {
        this.size = size;
        this.keys = keys;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * When newSize exceeds the key array length, the new length is size * 1.5 if that reaches
     * newSize, with a floor of 8. For example, size 20 and newSize 21 give 30, and size 2 and
     * newSize 3 give 8. The values array is copied to the same length.
     */
    public final void ensureCapacity(int newSize) {
        int[] currentKeys = this.keys;
        if (newSize > currentKeys.length) {
            int length = this.size;
            int newLength = length / 2 + length;
            if (newLength >= newSize) {
                newSize = newLength;
            }
            if (newSize < 8) {
                newSize = 8;
            }
            this.keys = Arrays.copyOf(currentKeys, newSize);
            this.values = Arrays.copyOf(this.values, newSize);
        }
    }

    public final void append(int key, Object value) {
        // Any list built with mutable false, EMPTY included, throws here before anything changes.
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int length = this.size;
        ensureCapacity(length + 1);
        int[] currentKeys = this.keys;
        length = this.size;
        currentKeys[length] = key;
        this.values[length] = value;
        this.size = length + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IntKeyValueList)) {
            return false;
        }
        IntKeyValueList intKeyValueList = (IntKeyValueList)obj;
        int count = this.size;
        if (count != intKeyValueList.size) {
            return false;
        }
        int[] ownKeys = this.keys;
        int[] otherKeys = intKeyValueList.keys;
        // Keys are compared first, in order, so lists with the same pairs in a different order are
        // not equal.
        for (int index = 0; index < count; index++) {
            if (ownKeys[index] != otherKeys[index]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = intKeyValueList.values;
        int valueCount = this.size;
        for (int index = 0; index < valueCount; index++) {
            if (!ownValues[index].equals(otherValues[index])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in size, then a rolling hash of the keys and one of the values, each seeded with
        // 17 and multiplied by 31. An empty list gives ((0 + 527) * 31 + 17) * 31 + 17 = 506991.
        int result = (this.size + 527) * 31;
        int[] ownKeys = this.keys;
        int keysHash = 17;
        for (int index = 0; index < this.size; index++) {
            keysHash = (keysHash * 31) + ownKeys[index];
        }
        int combined = (result + keysHash) * 31;
        Object[] ownValues = this.values;
        int valuesHash = 17;
        for (int index = 0; index < this.size; index++) {
            valuesHash = (valuesHash * 31) + ownValues[index].hashCode();
        }
        return combined + valuesHash;
    }
}

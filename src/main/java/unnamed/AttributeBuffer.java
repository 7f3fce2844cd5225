/*
 * Four growable key/value stores, for int, String, float and boolean attributes, each kept as two
 * parallel arrays plus a count. An append writes the key and the value at index count and
 * increments the count. When the count reaches the key array's length, both arrays double.
 * Duplicate keys are kept as separate entries in insertion order. The arrays must be set and
 * non-empty before the first append, because doubling a zero-length array still gives length 0 and
 * the write then throws.
 */
package unnamed;

import java.util.Arrays;

public final class AttributeBuffer {
    public int intCount;
    public int[] intKeys;
    public int[] intValues;

    public int stringCount;
    public int[] stringKeys;
    public String[] stringValues;

    public int floatCount;
    public int[] floatKeys;
    public float[] floatValues;

    public int boolCount;
    public int[] boolKeys;
    public boolean[] boolValues;

    /**
     * Example: with capacity 4 and intCount 4, both arrays grow to 8, the key and value go to
     * index 4, and intCount becomes 5.
     */
    public final void appendInt(int key, int value) {
        int tmp = intCount;;
        int[] akeys = intKeys;
        int avalues[] = intValues;
        if (tmp >= akeys.length) {
            intKeys = Arrays.copyOf(akeys, akeys.length * 2);
            intValues = Arrays.copyOf(avalues, avalues.length * 2);
        }
        // The fields are read again because growth replaced the arrays, and the locals still point
        // to the old, full ones.
        akeys = intKeys;
        tmp = intCount;
        akeys[tmp] = key;
        avalues = intValues;
        intCount = tmp + 1;
        avalues[tmp] = value;
    }

    public final void appendString(int key, String value) {
        int tmp = stringCount;;
        int[] akeys = stringKeys;
        String avalues[] = stringValues;
        if (tmp >= akeys.length) {
            stringKeys = Arrays.copyOf(akeys, akeys.length * 2);
            stringValues = Arrays.copyOf(avalues, avalues.length * 2);
        }
        akeys = stringKeys;
        tmp = stringCount;
        akeys[tmp] = key;
        avalues = stringValues;
        stringCount = tmp + 1;
        avalues[tmp] = value;
    }

    public final void appendFloat(int key, float value) {
        int tmp = floatCount;;
        int[] akeys = floatKeys;
        float avalues[] = floatValues;
        if (tmp >= akeys.length) {
            floatKeys = Arrays.copyOf(akeys, akeys.length * 2);
            floatValues = Arrays.copyOf(avalues, avalues.length * 2);
        }
        akeys = floatKeys;
        tmp = floatCount;
        akeys[tmp] = key;
        avalues = floatValues;
        floatCount = tmp + 1;
        avalues[tmp] = value;
    }

    public final void appendBoolean(int key, boolean value) {
        int tmp = boolCount;;
        int[] akeys = boolKeys;
        boolean avalues[] = boolValues;
        if (tmp >= akeys.length) {
            boolKeys = Arrays.copyOf(akeys, akeys.length * 2);
            boolValues = Arrays.copyOf(avalues, avalues.length * 2);
        }
        akeys = boolKeys;
        tmp = boolCount;
        akeys[tmp] = key;
        avalues = boolValues;
        boolCount = tmp + 1;
        avalues[tmp] = value;
    }

}

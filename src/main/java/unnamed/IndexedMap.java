/*
 * Lookups scan the used slots in order with Objects.equals, so a null key works, and each get, put
 * or remove costs time in proportion to length. Entries have no ordering guarantee, because
 * removal swaps the last entry into the freed slot. entrySet builds its iterator from MapIterator
 * and takes its size from length.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map kept in parallel key and value arrays, its first length slots in use. Every change adds 32
 * to modCount, which MapIterator checks; removing a key moves the last entry into its slot.
 */
public final class IndexedMap extends AbstractMap {
    /**
     * Both arrays start with 4 slots and always grow together. Slots at or beyond length hold
     * null.
     */
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int length;
    public int modCount;

    public Object[] keyArray() {
        return this.keys;
    }

    public Object[] valueArray() {
        return this.values;
    }

    /**
     * Returns the first slot whose key equals the given one, or -1 when none does.
     */
    private int indexOf(Object key) {
        for (int i = 0; i < this.length; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public boolean isEmpty() {
        return this.length == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        // Null means either that the key is absent or that it maps to null. containsKey tells the
        // two cases apart.
        return i < 0 ? null : this.values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        // Replacing the value of an existing key leaves the map's shape unchanged, so modCount
        // stays the same.
        if (i >= 0) {
            Object old = this.values[i];
            this.values[i] = value;
            return old;
        }
        // Doubles both arrays only when every slot is in use, for example 4 to 8 on the fifth
        // distinct key, then 8 to 16 on the ninth.
        if (this.length == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.length * 2);
            this.values = Arrays.copyOf(this.values, this.length * 2);
        }
        this.keys[this.length] = key;
        this.values[this.length] = value;
        this.length++;
        this.modCount += 32;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        Object old = this.values[i];
        // For keys [a, b, c], removing a moves c into slot 0, leaving [c, b] with length 2.
        int last = --this.length;
        this.keys[i] = this.keys[last];
        this.values[i] = this.values[last];
        // Nulling the vacated last slot drops the map's references to the moved entry's old
        // position.
        this.keys[last] = null;
        this.values[last] = null;
        this.modCount += 32;
        return old;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapIterator(IndexedMap.this, 1);
            }

            @Override
            public int size() {
                return IndexedMap.this.length;
            }
        };
    }

    /** The entry in one slot of the map; it reads and writes the map's arrays. */
    public static final class SlotEntry implements Map.Entry {
        public final IndexedMap map;
        public final int index;

        public SlotEntry(IndexedMap map, int index) {
            this.map = map;
            this.index = index;
        }

        @Override
        public Object getKey() {
            // Reads the slot anew on every call, so after a removal moves another entry into this
            // index, the entry reports that other key.
            return this.map.keys[this.index];
        }

        @Override
        public Object getValue() {
            return this.map.values[this.index];
        }

        @Override
        public Object setValue(Object value) {
            Object old = this.map.values[this.index];
            // Writes straight into the map's value array and leaves modCount alone.
            this.map.values[this.index] = value;
            return old;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) o).getKey())
                    && Objects.equals(getValue(), ((Map.Entry) o).getValue());
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the form Map.Entry defines. It matches equals
            // above, which compares the key and the value.
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }
    }
}

/*
 * Presents one slot of a bq0, at index, as a mutable Map.Entry. getKey reads map.g[index],
 * getValue reads map.h[index] and setValue writes map.h[index]. The value of map.n is captured
 * when the entry is made. Each key or value access first checks that n is unchanged, so equals,
 * hashCode and toString also throw ConcurrentModificationException once n has moved.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;

public final class BackingMapEntry implements Map.Entry<Object, Object>, KMutableMap.Entry {
    public final int expectedModCount;
    public final bq0 map;
    public final int index;

    public BackingMapEntry(bq0 map, int i) {
        // Dereferences map so that a null map fails here with NullPointerException.
        map.getClass();
        this.map = map;
        this.index = i;
        this.expectedModCount = map.n;
    }

    public final void checkForComodification() {
        if (this.map.n != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Follows the Map.Entry contract: it matches any Map.Entry with equal key and value, and
     * hashCode XORs the two hashes, using 0 for null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return this.map.g[this.index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] objArr = this.map.h;
        // Throws NullPointerException while map.h is still null; setValue is the path in this
        // class that creates it.
        objArr.getClass();
        return objArr[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        checkForComodification();
        bq0 map = this.map;
        map.b();
        Object[] backingArray = map.h;
        // map.h is created on the first write with one slot per element of map.g, for example 8
        // slots when g has length 8, so the first value returned here is null.
        if (backingArray == null) {
            int length = map.g.length;
            if (length < 0) {
                FailureLog.fail("capacity must be non-negative.");
                return null;
            }
            backingArray = new Object[length];
            map.h = backingArray;
        }
        int entryIndex = this.index;
        Object oldValue = backingArray[entryIndex];
        backingArray[entryIndex] = obj;
        return oldValue;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}

/*
 * Read-only list view of an ArrayBackedMap's entries that reads the map's size and its flat
 * keysAndValues array on every call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ci0 {
    public final ArrayBackedMap backingMap;

    @Override
    public final Object get(int n) {
        final ArrayBackedMap backingMap = this.backingMap;
        Preconditions.m(n, backingMap.size);
        // keys and values are stored alternately
        final Object[] k = backingMap.keysAndValues;
        // Entry n takes two slots, so n=1 reads slots 2 and 3. A null in either slot makes
        // requireNonNull throw NullPointerException.
        final int n2 = n * 2;
        final Object requireNonNull = Objects.requireNonNull(k[n2]);
        final Object requireNonNull2 = Objects.requireNonNull(k[n2 + 1]);
        return new AbstractMap.SimpleImmutableEntry(requireNonNull, requireNonNull2);
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }

    public MapEntryList(final ArrayBackedMap backingMap) {
        this.backingMap = backingMap;
    }
}

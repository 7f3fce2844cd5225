/*
 * Shows a multimap's backing map with each key's collection wrapped in an AbstractMultimap that
 * shares the same SizeTracker. Entry iteration goes through MapEntrySetView. clear removes entries
 * one at a time through that view's iterator.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Map view of a multimap: each key to a live view of its values. */
public final class MapMultimap extends AbstractMap {
    public final SizeTracker sizeTracker;
    public final Map backingMap;

    public MapMultimap(SizeTracker sizeTracker, Map backingMap) {
        this.sizeTracker = sizeTracker;
        this.backingMap = backingMap;
    }

    public final Map.Entry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        // The returned entry is immutable, so calling setValue on it throws. The key's collection
        // is handed to the wrapper.
        return new AbstractMap.SimpleImmutableEntry(key, new AbstractMultimap(sizeTracker, key, (Collection) entry.getValue()));
    }

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this);
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public void clear() {
        // Removing through the iterator, rather than clearing backingMap directly, makes each
        // entry's removal go through the view's remove.
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}

/*
 * Entry-set view over a MapMultimap whose operations act on the multimap. Size, emptiness and
 * clear go through the multimap as a Map, and membership checks use its backingMap's entry set.
 * Removal drops a key's collection from the sizeTracker's map and lowers the tracked total. Bulk
 * removal and retention first try the inherited implementations and fall back to per-entry work if
 * those throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractEntrySet {
  public final MapMultimap map;

  public MapEntrySetView(MapMultimap multimap) {
    super();
    this.map = multimap;
  }

  @Override
  public final void clear() {
    getBackingMap().clear();
  }

  @Override
  public final boolean contains(Object object) {
    Collection entries = this.map.backingMap.entrySet();
    Objects.requireNonNull(entries);
    // Lookups that reject the object's type or a null are reported as not contained instead of
    // propagating.
    try {
      return entries.contains(object);
    } catch (ClassCastException e) {
      return false;
    } catch (NullPointerException e) {
      return false;
    }
  }

  public final Map getBackingMap() {
    return this.map;
  }

  @Override
  public final boolean isEmpty() {
    return getBackingMap().isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return new CollectionIterator(this.map);
  }

  @Override
  public final boolean remove(Object object) {
    // Membership is checked first, so an object that is not a contained Map.Entry never reaches
    // the cast below.
    if (!contains(object)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) object;
    Objects.requireNonNull(entry);
    SizeTracker sizeTracker = this.map.sizeTracker;
    Object key = entry.getKey();
    Map map2 = sizeTracker.backingMap;
    Objects.requireNonNull(map2);
    Collection collection;
    try {
      collection = (Collection) map2.remove(key);
    } catch (ClassCastException e) {
      collection = null;
    } catch (NullPointerException e) {
      collection = null;
    }
    // The removed collection is emptied and its size subtracted from totalSize so the tracked
    // count stays in step; true is returned even when no collection was found.
    if (collection != null) {
      int size = collection.size();
      collection.clear();
      sizeTracker.totalSize -= size;
    }
    return true;
  }

  @Override
  public final boolean removeAll(Collection collection) {
    try {
      // Forces a NullPointerException for a null argument before any work.
      collection.getClass();
      return super.removeAll(collection);
    } catch (UnsupportedOperationException e) {
      Iterator it = collection.iterator();
      boolean z = false;
      while (it.hasNext()) {
        z |= remove(it.next());
      }
      return z;
    }
  }

  @Override
  public final boolean retainAll(Collection collection) {
    try {
      collection.getClass();
      return super.retainAll(collection);
    } catch (UnsupportedOperationException e) {
      int size = collection.size();
      int i;
      // Sizes the HashSet so it need not grow: under 3 the capacity is size + 1, otherwise
      // ceil(size / 0.75), e.g. 6 gives 8, capped at Integer.MAX_VALUE from 2^30 on.
      if (size < 3) {
        CoroutineBuilders.checkNonNegative(size, "expectedSize");
        i = size + 1;
      } else if (size < 1073741824) {
        i = (int) Math.ceil(size / 0.75);
      } else {
        i = Integer.MAX_VALUE;
      }
      HashSet keysToRetain = new HashSet(i);
      for (Object next : collection) {
        if (contains(next) && (next instanceof Map.Entry)) {
          keysToRetain.add(((Map.Entry) next).getKey());
        }
      }
      // Retention is by key: a key is kept only if some argument element is a contained entry with
      // that key; every other key's mapping is removed.
      return getBackingMap().keySet().retainAll(keysToRetain);
    }
  }

  @Override
  public final int size() {
    return getBackingMap().size();
  }
}

/*
 * Iterator with three modes chosen by the constructor. Mode 0 walks a MapMultimap's backing
 * entries and returns wrapped entries. Mode 1 walks a KeyMultimapView's entries and returns keys.
 * Mode 2 walks one value collection of an AbstractMultimap. Each remove keeps the owner's
 * SizeTracker total in step: modes 0 and 1 subtract the whole value collection of the removed key
 * and clear it, while mode 2 subtracts one and lets the owner drop an emptied collection. In modes
 * 0 and 1, remove needs a preceding next.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    /**
     * Fixed by the constructor as 0, 1 or 2; it selects the branch in hasNext, next and remove.
     */
    public final int kind;
    public final Object owner;
    /**
     * In modes 0 and 1 this holds the last returned value collection or map entry and is nulled by
     * remove. In mode 2 it is the delegate collection seen at construction.
     */
    public Object current;
    public final Iterator iterator;

    public CollectionIterator(MapMultimap mapMultimap) {
        this.kind = 0;
        this.owner = mapMultimap;
        this.iterator = mapMultimap.backingMap.entrySet().iterator();
    }

    /**
     * Lets the owner refresh its delegate first, then throws if the delegate is no longer the same
     * collection object this iterator started on.
     */
    public void checkForComodification() {
        AbstractMultimap abstractMultimap = (AbstractMultimap) this.owner;
        abstractMultimap.refreshIfEmpty();
        if (abstractMultimap.delegate != ((Collection) this.current)) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        // Only mode 2 checks for a replaced delegate before answering.
        switch (this.kind) {
            case 2:
                checkForComodification();
                break;
        }
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) this.iterator.next();
                this.current = (Collection) entry.getValue();
                return ((MapMultimap) this.owner).wrapEntry(entry);
            case 1:
                Map.Entry entry2 = (Map.Entry) this.iterator.next();
                this.current = entry2;
                return entry2.getKey();
            default:
                checkForComodification();
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        int i = this.kind;
        Object source = this.owner;
        Iterator iterator = this.iterator;
        switch (i) {
            case 0:
                // current is null right after construction or a remove, so a remove without a new
                // next fails here.
                Preconditions.checkState("no calls to next() since the last call to remove()", this.current != null);
                iterator.remove();
                MapMultimap mapMultimap = (MapMultimap) source;
                SizeTracker sizeTracker = mapMultimap.sizeTracker;
                Object removed = this.current;
                int size = ((Collection) removed).size();
                // The key's whole value collection leaves the total. For example, a key holding 3
                // values lowers totalSize by 3, and the collection is then cleared.
                sizeTracker.totalSize -= size;
                ((Collection) removed).clear();
                this.current = null;
                return;
            case 1:
                Preconditions.checkState("no calls to next() since the last call to remove()", this.current != null);
                // The value collection is taken from the entry before iterator.remove, while
                // current still refers to that entry.
                Collection collection = (Collection) ((Map.Entry) this.current).getValue();
                iterator.remove();
                KeyMultimapView keyMultimapView = (KeyMultimapView) source;
                SizeTracker sizeTracker2 = keyMultimapView.sizeTracker;
                int size2 = collection.size();
                sizeTracker2.totalSize -= size2;
                collection.clear();
                this.current = null;
                return;
            default:
                iterator.remove();
                AbstractMultimap abstractMultimap = (AbstractMultimap) source;
                // One value is removed; removeIfEmpty then gives the owner the chance to discard a
                // now-empty collection.
                abstractMultimap.sizeTracker.totalSize--;
                abstractMultimap.removeIfEmpty();
                return;
        }
    }

    public CollectionIterator(KeyMultimapView keyMultimapView, Iterator it) {
        this.kind = 1;
        this.iterator = it;
        this.owner = keyMultimapView;
    }

    public CollectionIterator(AbstractMultimap abstractMultimap, ListIterator listIterator) {
        this.kind = 2;
        this.owner = abstractMultimap;
        // Snapshot later compared in checkForComodification.
        this.current = abstractMultimap.delegate;
        this.iterator = listIterator;
    }

    public CollectionIterator(AbstractMultimap abstractMultimap) {
        this.kind = 2;
        this.owner = abstractMultimap;
        Collection collection = abstractMultimap.delegate;
        this.current = collection;
        // Lists get a ListIterator; other collections use their plain iterator.
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }
}

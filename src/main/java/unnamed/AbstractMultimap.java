package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** Live view of one key's values in a multimap; removals update the multimap's total size. */
public class AbstractMultimap extends AbstractCollection {
    public final SizeTracker sizeTracker;
    public final Object key;
    public Collection delegate;

    public AbstractMultimap(SizeTracker sizeTracker, Object key, Collection delegate) {
        this.sizeTracker = sizeTracker;
        this.key = key;
        this.delegate = delegate;
    }

    /** An emptied view picks up the collection stored under its key since. */
    public final void refreshIfEmpty() {
        if (delegate.isEmpty()) {
            Collection current = (Collection) sizeTracker.backingMap.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    public final void removeIfEmpty() {
        if (delegate.isEmpty()) {
            sizeTracker.backingMap.remove(key);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        return new CollectionIterator(this);
    }
}

package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Key set of a multimap; removing a key drops all its values. */
public final class KeyMultimapView extends AbstractSet {
    public final SizeTracker sizeTracker;

    public KeyMultimapView(SizeTracker sizeTracker) {
        this.sizeTracker = sizeTracker;
    }

    @Override
    public int size() {
        return sizeTracker.backingMap.size();
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator(this, sizeTracker.backingMap.entrySet().iterator());
    }
}

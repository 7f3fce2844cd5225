/*
 * Wraps an iterator and lets a subclass map each element as it is returned.
 */
package unnamed;

import java.util.Iterator;

/** Iterator that maps each element of a backing iterator through transform. */
public abstract class TransformedIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformedIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        // transform runs anew on every next call, and nothing is cached.
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        // Removes from the backing source, so a backing iterator without remove support throws
        // here.
        backingIterator.remove();
    }
}

/*
 * Wraps delegate and casts each element to String, so a non-String element throws
 * ClassCastException; delegate must be set first, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

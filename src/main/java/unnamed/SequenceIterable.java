/*
 * Makes a Window2 usable in for-each loops; each iterator call builds a new WindowIterator over
 * the same source.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, MarkerIface {
    public final Window2 source;

    public SequenceIterable(Window2 source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new WindowIterator(this.source);
    }
}

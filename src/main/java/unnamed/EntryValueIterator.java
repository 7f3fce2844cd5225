/*
 * Adapts an iterator of map entries into one that yields each entry's value; a non-entry element
 * throws ClassCastException when it is reached.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator
extends TransformedIterator {
    public EntryValueIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object transform(Object object) {
        return ((Map.Entry)object).getValue();
    }
}

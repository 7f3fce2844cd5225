/*
 * Adds the RandomAccess marker, so callers may index the list directly; it is meant for source
 * lists that are random access themselves.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.List;
import java.util.RandomAccess;

/** A MappedList over a random-access list. */
public final class MappedIndexedList extends MappedList implements RandomAccess {
    public MappedIndexedList(List fromList, Function function) {
        super(fromList, function);
    }
}

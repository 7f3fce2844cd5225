/*
 * Takes a snapshot of a list: the constructor copies the items with toArray, and get and size read
 * only that array. Writes fall to AbstractList, which refuses them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A list that cannot be changed. */
public final class FrozenList extends AbstractList {
    private final Object[] items;

    public FrozenList(List items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

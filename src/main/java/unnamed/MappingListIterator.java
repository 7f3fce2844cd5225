/*
 * Read-only ListIterator that wraps a backing ListIterator and maps each element it returns
 * through a list's function. For kind 0 the function comes from a MappedList, and for any other
 * kind from a MappedIndexedList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingIterator implements ListIterator {
    public final int kind;
    public final AbstractList list;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int n) {
        super(listIterator);
        this.kind = n;
        this.list = abstractList;
    }

    @Override  // unnamed.TransformingIterator
    public final Object transform(Object object) {
        switch(this.kind) {
            case 0: {
                return ((MappedList)this.list).function.apply(object);
            }
            default: {
                return ((MappedIndexedList)this.list).function.apply(object);
            }
        }
    }

    @Override  // java.util.ListIterator
    public final void add(Object object) {
        // add and set always throw, because the mapped values cannot be written back.
        throw new UnsupportedOperationException();
    }

    @Override  // java.util.ListIterator
    public final boolean hasPrevious() {
        // Position queries pass straight through, because mapping does not change positions.
        return ((ListIterator)this.backingIterator).hasPrevious();
    }

    @Override  // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator)this.backingIterator).nextIndex();
    }

    @Override  // java.util.ListIterator
    public final Object previous() {
        // Stepping backward maps the element with the same function.
        return this.transform(((ListIterator)this.backingIterator).previous());
    }

    @Override  // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator)this.backingIterator).previousIndex();
    }

    @Override  // java.util.ListIterator
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}

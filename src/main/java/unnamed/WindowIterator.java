/*
 * Iterates a Window2 by moving index from start up to end. next must only follow a true hasNext,
 * since it reads items at index without checking end.
 */
package unnamed;

import java.util.Iterator;

/** Walks the items of a Window2 in order. */
public final class WindowIterator implements Iterator<Object>, MarkerIface {
    public final Window2 window;
    public int index;

    public WindowIterator(Window2 window) {
        this.window = window;
        this.index = window.start;
    }

    @Override
    public boolean hasNext() {
        return index < window.end;
    }

    @Override
    public Object next() {
        return window.items.get(index++);
    }
}

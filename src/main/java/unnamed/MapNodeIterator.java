/*
 * Walks the circular node list from the header's successor until it reaches the header again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a LinkedNodeMap in insertion order: kind 0 yields its nodes, any other kind their keys. */
public final class MapNodeIterator implements Iterator {
    public final LinkedNodeMap map;
    public final int kind;
    public MapNode next;
    public MapNode lastReturned;

    public MapNodeIterator(LinkedNodeMap map, int kind) {
        this.map = map;
        this.kind = kind;
        // In an empty map header.next is the header itself, so hasNext is false at once.
        this.next = map.header.next;
    }

    @Override
    public boolean hasNext() {
        return this.next != this.map.header;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.next;
        // next moves on before anything is returned, so removing lastReturned afterwards leaves
        // the walk intact.
        this.next = this.next.next;
        return this.kind == 0 ? this.lastReturned : this.lastReturned.key;
    }

    @Override
    public void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        }
        // Unlinks the node from both the order and the index. lastReturned is then cleared, so a
        // second remove without a call to next throws.
        this.map.removeNode(this.lastReturned, true);
        this.lastReturned = null;
    }
}

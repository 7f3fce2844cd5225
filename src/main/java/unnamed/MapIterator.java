/*
 * Fail-fast iterator over slots 0 to length-1 of an IndexedMap. Kind 0 yields keys, kind 1 yields
 * SlotEntry views and any other kind yields values. A nextIndex of -1 marks the iterator as
 * exhausted.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class MapIterator implements Iterator {

    public final int kind;
    public final IndexedMap owner;

    public final IndexedMap currentMap;
    public int expectedModCount;
    public int nextIndex;
    public int lastReturnedIndex;

    public MapIterator(IndexedMap map, int kind) {
        this.kind = kind;
        this.owner = map;
        currentMap = map;
        expectedModCount = map.modCount;
        // An empty map starts the iterator already exhausted.
        nextIndex = map.isEmpty() ? -1 : 0;
        lastReturnedIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        IndexedMap map = currentMap;
        // A change to the map that did not come through this iterator makes the next call throw.
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            // With no element left, the case goes to CoroutineLog.noSuchElement, and null comes
            // back if that call returns.
            CoroutineLog.noSuchElement();
            return null;
        }
        int i = this.nextIndex;
        this.lastReturnedIndex = i;
        Object result;
        switch(this.kind) {
            case 0:
                result = owner.keyArray()[i];
                break;
            case 1:
                result = new IndexedMap.SlotEntry(owner, i);
                break;
            default:
                result = owner.valueArray()[i];
        }
        int nextIndex = this.nextIndex + 1;
        this.nextIndex = nextIndex;
        // Example: with length 3, after index 2 is returned, nextIndex becomes 3 and is then set
        // to -1.
        if (nextIndex >= map.length) {
            this.nextIndex = -1;
        }
        return result;
    }

    @Override
    public final void remove() {
        IndexedMap map = currentMap;
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // remove is allowed once after each next, because lastReturnedIndex is reset to -1 below.
        Preconditions.checkState("no calls to next() since the last call to remove()", this.lastReturnedIndex >= 0);
        // The expected count moves by 32 before the removal, so the next check passes only if
        // map.remove changes modCount by that same step.
        this.expectedModCount += 32;
        int i = this.lastReturnedIndex;
        map.remove(map.keyArray()[i]);
        nextIndex--;
        this.lastReturnedIndex = -1;
    }

}

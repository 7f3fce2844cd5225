/*
 * Set view over a LinkedNodeMap. Kind 0 acts as an entry set and any other kind acts as a key set.
 * For both kinds, clear empties the whole map, size reports the map's count, and iteration uses a
 * MapNodeIterator with mode 0 or 1. Lookups use find(key, false), and removals go through
 * removeNode(node, true).
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
    public final int kind;
    public final LinkedNodeMap map;

    public MapView(LinkedNodeMap map, int n) {
        this.kind = n;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch(this.kind) {
            case 0: {
                this.map.clear();
                return;
            }
            default: {
                this.map.clear();
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public final boolean contains(Object o) {
        switch(this.kind) {
            case 0: {
                // Only Map.Entry objects can match. A null key, or a key whose lookup throws
                // ClassCastException, counts as absent.
                if(!(o instanceof Map.Entry)) {
                    return false;
                }
                Object key = ((Map.Entry)o).getKey();
                MapNode node = null;
                if(key != null) {
                    try {
                        node = this.map.find(key, false);
                    }
                    catch(ClassCastException e) {
                        node = null;
                    }
                }
                // Values are compared with Objects.equals, so a null value matches a null value.
                Object match = node == null || !Objects.equals(node.value, ((Map.Entry)o).getValue()) ? null : node;
                return match != null;
            }
            default: {
                return this.map.containsKey(o);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch(this.kind) {
            case 0: {
                return new MapNodeIterator(this.map, 0);
            }
            default: {
                return new MapNodeIterator(this.map, 1);
            }
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch(this.kind) {
            case 0: {
                if(!(o instanceof Map.Entry)) {
                    return false;
                }
                Object key = ((Map.Entry)o).getKey();
                MapNode node = null;
                if(key != null) {
                    try {
                        node = this.map.find(key, false);
                    }
                    catch(ClassCastException e) {
                        node = null;
                    }
                }
                // The entry is removed only when both its key and its value match.
                if(node != null && Objects.equals(node.value, ((Map.Entry)o).getValue())) {
                    this.map.removeNode(node, true);
                    return true;
                }
                return false;
            }
            default: {
                MapNode found = null;
                // A null key is never found, so the call returns false without changing the map.
                if(o != null) {
                    try {
                        found = this.map.find(o, false);
                    }
                    catch(ClassCastException unused) {
                        found = null;
                    }
                }
                if(found != null) {
                    this.map.removeNode(found, true);
                }
                // Returns whether a node was removed.
                return found != null;
            }
        }
    }

    @Override
    public final int size() {
        switch(this.kind) {
            case 0: {
                return this.map.count;
            }
            default: {
                return this.map.count;
            }
        }
    }
}

package unnamed;

import java.util.HashMap;

/** Keys and their MapNodes in insertion order; MapView gives its entry and key views. */
public final class LinkedNodeMap {
    public final HashMap index = new HashMap();
    public final MapNode header = new MapNode(null);
    public int count;

    /** The node of key; where there is none and create is set, a new last node. */
    public MapNode find(Object key, boolean create) {
        MapNode node = (MapNode) this.index.get(key);
        if (node == null && create) {
            node = new MapNode(key);
            node.prev = this.header.prev;
            node.next = this.header;
            this.header.prev.next = node;
            this.header.prev = node;
            this.index.put(key, node);
            this.count++;
        }
        return node;
    }

    /** Drops the node; unlink also takes it out of the iteration order. */
    public void removeNode(MapNode node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        this.index.remove(node.key);
        this.count--;
    }

    public void clear() {
        this.index.clear();
        this.header.next = this.header;
        this.header.prev = this.header;
        this.count = 0;
    }

    public boolean containsKey(Object key) {
        return this.index.containsKey(key);
    }
}

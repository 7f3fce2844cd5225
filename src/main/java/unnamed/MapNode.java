/*
 * Holds a key, its value and the two links that place the node in a LinkedNodeMap's circular
 * order. A new node links to itself, which is also how the map's header marks an empty list.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** An entry of a LinkedNodeMap, linked to its neighbours in insertion order. */
public final class MapNode implements Map.Entry {
    public final Object key;
    public Object value;
    public MapNode next;
    public MapNode prev;

    public MapNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        // Follows the Map.Entry contract: equal to an entry of any class whose key and value are
        // equal, with nulls compared safely.
        return o instanceof Map.Entry && Objects.equals(this.key, ((Map.Entry) o).getKey())
                && Objects.equals(this.value, ((Map.Entry) o).getValue());
    }

    @Override
    public int hashCode() {
        // The XOR of the key and value hashes, as Map.Entry specifies, so it agrees with equals; a
        // null key or value counts as 0.
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }
}

/*
 * Stateful wrapper around a coroutine NodeList that always reports inactive and returns the list
 * as its state.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public final class NotCancellableHolder implements Stateful {
    public final NodeList owner;

    public NotCancellableHolder(NodeList owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final NodeList getState() {
        return this.owner;
    }

}

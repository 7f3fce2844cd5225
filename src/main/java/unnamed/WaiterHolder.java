/*
 * Immutable one-field box for a Waiter, with toString as its only behavior.
 */
package unnamed;

import kotlinx.coroutines.Waiter;

/**
 * Holds a waiter.
 */
public final class WaiterHolder {
    public final Waiter waiter;

    public WaiterHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        // Prints under the WaiterEB label, not the class name.
        return "WaiterEB(" + this.waiter + ")";
    }
}

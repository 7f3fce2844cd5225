/*
 * Reports whether an object is active and exposes its current state as a coroutines NodeList.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public interface Stateful {
    boolean isActive();
    NodeList getState();
}

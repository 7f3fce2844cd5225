/*
 * Keeps l00 listeners in a LinkedHashSet, which ignores duplicates and keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerHost extends BaseFragment {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(l00 listener) {
        this.listeners.add(listener);
    }
}

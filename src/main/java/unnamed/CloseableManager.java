/*
 * Keeps AutoCloseable resources in one CloseableRegistry, keyed ones in a map and unkeyed ones in
 * a list, both guarded by its lock. addCloseable stores or replaces a keyed resource, and
 * getCloseable looks one up. close shuts every held resource once and then calls the onCleared
 * hook.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableManager {

    public final CloseableRegistry closeables = new CloseableRegistry();

    /**
     * Called at the end of {@link #close()}, after the held resources are closed. Override it to
     * clear further state of the subclass.
     */
    public void onCleared() {}

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableRegistry registry = this.closeables;
        if (registry != null) {
            // After close has run, a newly added resource is closed at once and never stored, so
            // it cannot outlive the manager.
            if (registry.isCleared) {
                CloseableRegistry.closeQuietly(closeable);
            } else {
                AutoCloseable oldCloseable;
                synchronized (registry.lock) {
                    oldCloseable = (AutoCloseable) registry.keyedCloseables.put(key, closeable);
                }
                // The replaced resource is closed after the lock is released, so the lock is not
                // held while it closes.
                CloseableRegistry.closeQuietly(oldCloseable);
            }
        }
    }


    public final void close() {
        CloseableRegistry registry = this.closeables;
        if (registry != null && !registry.isCleared) {
            // The flag is set before the lock is taken, so addCloseable calls made from now on
            // close their resources instead of storing them.
            registry.isCleared = true;
            synchronized (registry.lock) {
                Iterator<AutoCloseable> it = registry.keyedCloseables.values().iterator();
                while (it.hasNext()) {
                    CloseableRegistry.closeQuietly(it.next());
                }
                Iterator<AutoCloseable> it2 = registry.closeables.iterator();
                while (it2.hasNext()) {
                    CloseableRegistry.closeQuietly(it2.next());
                }
                registry.closeables.clear();
            }
        }
        // onCleared runs on every call, also when the registry was already cleared.
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable closeable;
        CloseableRegistry registry = this.closeables;
        if (registry != null) {
            synchronized (registry.lock) {
                closeable = (AutoCloseable) registry.keyedCloseables.get(key);
            }
        } else {
            closeable = null;
        }
        return closeable;
    }


}

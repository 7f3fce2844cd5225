package unnamed;

import java.util.HashMap;

/**
 * A store the event scheduler writes events to; for a sample data queue, its access to a shared
 * allocation pool: who owns each allocation, and the key new ones go to.
 */
public class WebViewBinding {
    public Pool pool;
    public final HashMap<Allocation, AllocationKey> owners = new HashMap<>();
    public AllocationKey currentKey;

    public void removeOwner(Allocation allocation) {
        owners.remove(allocation);
    }
}

package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * A store the event scheduler writes events to; for a sample data queue, its access to a shared
 * allocation pool: who owns each allocation, and the key new ones go to. A MonthAdapter creates one
 * from its context as its day style.
 */
public class WebViewBinding {
    public Pool pool;
    public final HashMap<Allocation, AllocationKey> owners = new HashMap<>();
    public AllocationKey currentKey;
    public Object target;

    public WebViewBinding(Context context, int kind) {
    }

    public void removeOwner(Allocation allocation) {
        owners.remove(allocation);
    }
}

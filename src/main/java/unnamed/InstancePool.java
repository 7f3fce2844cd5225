package unnamed;

import androidx.core.util.Pools;

/** A pool keeping up to the given number of released instances for reuse. */
public final class InstancePool extends Pools.SimplePool {
    public InstancePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}

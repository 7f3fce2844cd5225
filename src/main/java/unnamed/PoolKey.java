/*
 * Pairs a resource id with a slot number; a single shared InstancePool created with 16 is kept in
 * POOL.
 */
package unnamed;

public final class PoolKey {
    public static final InstancePool POOL = new InstancePool(16);
    public final ResourceId resource;
    public final int slot;

    public PoolKey(ResourceId resource, int slot) {
        this.resource = resource;
        this.slot = slot;
    }
}

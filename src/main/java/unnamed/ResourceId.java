package unnamed;

/** A resource a PoolKey refers to. */
public class ResourceId {
}

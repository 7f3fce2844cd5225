package unnamed;

/** Identifies who holds an allocation. */
public class AllocationKey {
}

package unnamed;

import java.util.HashMap;

/** An allocator shared by several holders, with a trimmer per holder. */
public final class Pool {
    public final Allocator allocator;
    public final HashMap<AllocationKey, Trimmer> trimmers = new HashMap<>();

    public Pool(Allocator allocator) {
        this.allocator = allocator;
    }
}

package unnamed;

import java.util.ArrayDeque;

/** Hands out allocations of one size, reusing released ones. */
public final class Allocator {
    public final int allocationSize;
    private final ArrayDeque<Allocation> available = new ArrayDeque<>();

    public Allocator(int allocationSize) {
        this.allocationSize = allocationSize;
    }

    public Allocation allocate() {
        Allocation allocation = available.poll();
        return allocation != null ? allocation : new Allocation(new byte[allocationSize], 0);
    }

    public void release(Allocation allocation) {
        available.push(allocation);
    }

    /** Releases the allocations of node and the nodes after it, up to the first without one. */
    public void releaseNodes(AllocationNode node) {
        while (node != null && node.allocation != null) {
            release(node.allocation);
            node = node.next;
        }
    }
}

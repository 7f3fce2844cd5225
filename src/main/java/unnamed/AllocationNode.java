package unnamed;

/** A node of a sample data queue: the allocation holding the bytes [startPosition, endPosition) of the stream. */
public final class AllocationNode {
    public final long startPosition;
    public final long endPosition;
    public Allocation allocation;
    public AllocationNode next;

    public AllocationNode(int allocationLength, long startPosition) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + allocationLength;
    }
}

package unnamed;

/** A slice of a byte array that sample data is written to, starting at offset. */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}

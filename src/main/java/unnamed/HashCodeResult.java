package unnamed;

/** A hash code: the bytes of a finished digest. */
public final class HashCodeResult {
    public final byte[] bytes;

    public HashCodeResult(byte[] bytes) {
        this.bytes = bytes;
    }
}

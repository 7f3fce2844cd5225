package unnamed;

/** A window of a byte array read from: the data, and the offset and limit of the bytes in use. */
public final class AudioFormat {
    public byte[] data;
    public int byteOffset;
    public int byteLimit;

    public AudioFormat(byte[] data, int byteOffset, int byteLimit) {
        this.data = data;
        this.byteOffset = byteOffset;
        this.byteLimit = byteLimit;
    }
}

package unnamed;

/** Decodes a range of bytes in one go. */
public interface ByteDecoder {
    void reset();

    DecodedBytes decode(byte[] data, int offset, int length);
}

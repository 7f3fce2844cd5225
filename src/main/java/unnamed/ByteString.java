package unnamed;

import java.util.Arrays;

/** Immutable byte string of the lite messages: g() is its size, e(i) the byte at i. */
public final class ByteString {
    public static final ByteString h = new ByteString(new byte[0]);
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int g() {
        return bytes.length;
    }

    public byte e(int index) {
        return bytes[index];
    }

    /** Copies the first count bytes into target. */
    public void i(byte[] target, int count) {
        System.arraycopy(bytes, 0, target, 0, count);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

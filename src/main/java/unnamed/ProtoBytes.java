/*
 * Shares one zero-length byte array for code needing an empty value.
 */
package unnamed;

public final class ProtoBytes {
    public static final byte[] EMPTY = new byte[0];
}

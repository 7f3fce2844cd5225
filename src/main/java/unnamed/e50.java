/*
 * Interface whose b turns length bytes of data, from offset, into a byte array.
 */
package unnamed;

public interface e50 {
    byte[] b(byte[] data, int offset, int length);
}

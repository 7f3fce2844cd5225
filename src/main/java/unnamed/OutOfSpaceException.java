/*
 * An IOException for writes that run past the end of a fixed byte array. The first constructor
 * builds its message from the position, limit and length, and keeps the index exception as the
 * cause.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(long position, long limit, int length, IndexOutOfBoundsException cause) {
        // For example, position 10, limit 12 and length 4 append "Pos: 10, limit: 12, len: 4" to
        // the fixed prefix.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat("Pos: " + position + ", limit: " + limit + ", len: " + length), cause);
    }

    public OutOfSpaceException(String message, Throwable cause) {
        super(message, cause);
    }

    public OutOfSpaceException(String message) {
        super(message);
    }

    public OutOfSpaceException() {
    }
}

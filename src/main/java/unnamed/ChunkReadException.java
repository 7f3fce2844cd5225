/*
 * A NetworkException for failed chunk reads that passes its message, IOException cause and integer
 * kind straight to the superclass.
 */
package unnamed;

import java.io.IOException;

public final class ChunkReadException extends NetworkException {
    public ChunkReadException(String message, IOException ex, int kind) {
        super(message, ex, kind);
    }
}

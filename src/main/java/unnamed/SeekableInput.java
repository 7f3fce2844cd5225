package unnamed;

import java.io.IOException;

/** A stream input with a read position and a peek position ahead of it. */
public abstract class SeekableInput {
    public abstract long getPosition();

    /** Peeks length bytes into target; false when the input ends first and allowEndOfInput is set. */
    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    public abstract void resetPeekPosition();

    public abstract void skipFully(int length) throws IOException;
}

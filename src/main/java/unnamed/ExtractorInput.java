package unnamed;

/** Input that extractors read a stream from. */
public abstract class ExtractorInput {
    /** Copies the next bytes into target without moving the read position. */
    public abstract void peekFully(byte[] target, int offset, int length);

    /** Ends a peek: the next peek starts again at the read position. */
    public abstract void resetPeekPosition();
}

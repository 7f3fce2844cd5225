package unnamed;

/** A stream input that can be peeked ahead of its read position. */
public abstract class InputSource {
    /** Ends a peek: the next peek starts again at the read position. */
    public abstract void resetPeekPosition();
}

package unnamed;

/** Holds the byte offset at which a stream's data starts in its input. */
public class OffsetHolder {
    public long offset;
}

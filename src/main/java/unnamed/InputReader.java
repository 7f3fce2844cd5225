package unnamed;

/** A source that samples are read from. */
public interface InputReader {
}

package unnamed;

/** A seek map of a stream. */
public interface nf1 {
}

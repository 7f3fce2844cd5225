package unnamed;

/** Tells which chars are trimmed off the ends of a split piece. */
public interface TrimMatcher {
    boolean matches(char c);
}

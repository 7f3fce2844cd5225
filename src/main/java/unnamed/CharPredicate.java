package unnamed;

/** Tells which chars separate the pieces of a split. */
public interface CharPredicate {
    boolean matches(char c);
}

package unnamed;

/** Failures for code paths that the checks before them rule out. */
public final class Errors {
    /** Fails for a branch that the values checked before it rule out. */
    public static void unexpected() {
        throw new IllegalStateException();
    }
}

package unnamed;

/** State checks of the media code. */
public final class StateChecks {
    /** Fails for a branch that the values checked before it rule out. */
    public static void unexpected() {
        throw new IllegalStateException();
    }
}

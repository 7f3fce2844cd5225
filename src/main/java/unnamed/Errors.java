package unnamed;

/** Failures of states the code never expects to reach. */
public final class Errors {
    public static void fail() {
        throw new IllegalStateException();
    }
}

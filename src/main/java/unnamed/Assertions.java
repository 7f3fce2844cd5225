package unnamed;

/** Comparison helper of the generated value classes. */
public final class Assertions {
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}

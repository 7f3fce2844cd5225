package unnamed;

/** Helpers for bundle keys. */
public final class BundleUtils {
    public static final String DEFAULT_TAG = "BundleUtils";

    /** The key of field i: i in base 36, e.g. 10 gives "a". */
    public static String toKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}

package unnamed;

/** Helpers for bundle keys. */
public final class BundleUtils {
    public static final String DEFAULT_TAG = "BundleUtils";

    /** The key of field i: i in base 36, e.g. 10 gives "a". */
    /** A handler on the calling thread's looper, or the main looper where the thread has none. */
    public static android.os.Handler newHandler(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        return new android.os.Handler(looper != null ? looper : android.os.Looper.getMainLooper(), callback);
    }

    public static String toKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}

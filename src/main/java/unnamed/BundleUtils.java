package unnamed;

import android.os.Build;

/** Helpers for bundle keys. */
public final class BundleUtils {
    /** Device, model, manufacturer and SDK level, for logs. */
    public static final String DESCRIPTION = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** The key of field i: i in base 36, e.g. 10 gives "a". */
    public static String toKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }

    /** A handler on the calling thread's looper, or the main looper where the thread has none. */
    public static android.os.Handler newHandler(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        return new android.os.Handler(looper != null ? looper : android.os.Looper.getMainLooper(), callback);
    }
}

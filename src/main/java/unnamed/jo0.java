package unnamed;

import android.util.Log;

/** Log output of the message lookups. */
public final class jo0 {
    public static void j(String message, Throwable error) {
        Log.e("jo0", message, error);
    }

    public static void l(String message) {
        Log.w("jo0", message);
    }
}

package unnamed;

import android.util.Log;

/** Logs a failure that the caller goes on from. */
public final class FailureLog {
    public static void fail(String message) {
        Log.e("FailureLog", message);
    }

    /** Throws the checked failure wrapped in a RuntimeException. */
    public static void rethrow(Throwable error) {
        throw new RuntimeException(error);
    }
}

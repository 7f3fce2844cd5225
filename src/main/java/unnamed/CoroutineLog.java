package unnamed;

import android.util.Log;

public final class CoroutineLog {
    public static void error(String message) {
        Log.e("Coroutine", message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}

/*
 * Static helpers that either log an error under the "Coroutine" tag or throw; illegalState and
 * noSuchElement always throw, and throwNoSuchElement only delegates to noSuchElement.
 */
package unnamed;

import android.util.Log;

public final class CoroutineLog {
    public static void error(String message) {
        Log.e("Coroutine", message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        noSuchElement();
    }

    /** Logs a read past the end of an iterator. */
    public static void logError() {
        Log.e("Coroutine", "no element left");
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}

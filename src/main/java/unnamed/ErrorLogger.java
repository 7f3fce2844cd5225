package unnamed;

import android.util.Log;

public final class ErrorLogger {
    /** The exception with its stack trace, as the reports carry it. */
    public static String describe(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /** Throws an IllegalArgumentException with the message. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws the NoSuchElementException of an iterator read past its end. */
    public static void reportError() {
        throw new java.util.NoSuchElementException();
    }

    /** Throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

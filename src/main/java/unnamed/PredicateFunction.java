/*
 * Delegate whose apply either tests a string for a substring or logs a TVBus listener result
 * JSONObject, chosen by kind, with the pattern serving as the substring or the message.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * kind 0 tests whether pattern occurs in a string value. kind 1 handles the TVBus core's stop
 * result JSONObject (pattern is its message), and any other kind its quit result.
 */
public final class PredicateFunction implements Delegate {
    public final int kind;
    public final String pattern;


    public PredicateFunction(int kind, String pattern) {
        this.kind = kind;
        this.pattern = pattern;
    }

    @Override
    public final Object apply(Object v) {
        int kind = this.kind;
        String keyword = this.pattern;
        switch (kind) {
            case 0:
                String input = (String) v;
                // Calling getClass on each argument makes a null input or pattern fail with
                // NullPointerException before the search.
                input.getClass();
                keyword.getClass();
                // Example: input "live tv" with pattern "tv" gives index 5, so true; an empty
                // pattern always matches at 0.
                return input.indexOf(keyword, 0) >= 0;
            case 1:
                logErrno(keyword, (JSONObject) v);
                return Unit.INSTANCE;
            default:
                Log.d("TVBusSwitcherDaemon", "setTVListener onQuit result: " + keyword);
                logErrno(keyword, (JSONObject) v);
                return Unit.INSTANCE;
        }
    }

    /**
     * Logs a warning only when the JSON has an "errno" string that StringUtils.parseLong turns
     * into a number; that number is logged as an int.
     */
    private static void logErrno(String msg, JSONObject json) {
        String strErrno = JsonValuesKt.jsonStringOrNull("errno", json);
        Long errno = strErrno != null ? StringUtils.parseLong(strErrno) : null;
        if (errno != null) {
            Log.w("TVBusSwitcherDaemon", "setTVListener onStop result: " + msg + ", err no: " + errno.intValue());
        }
    }
}

package unnamed;

import com.zalmemex.engine.TVBusSwitcherDaemon;

import org.json.JSONObject;

/**
 * kind 0 tests whether pattern occurs in a string value. kind 1 passes a JSONObject value to
 * handleStop, and any other kind passes it to handleQuit.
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
                // These calls throw NullPointerException on a null input or pattern before the
                // search runs.
                input.getClass();
                keyword.getClass();
                return StringUtils.indexOf(input, keyword, 0, 2) >= 0;
            case 1:
                return TVBusSwitcherDaemon.InnerTVListener.handleStop(keyword, (JSONObject) v);
            default:
                return TVBusSwitcherDaemon.InnerTVListener.handleQuit(keyword, (JSONObject) v);
        }
    }
}

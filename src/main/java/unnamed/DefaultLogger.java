package unnamed;

import android.util.Log;

import kotlin.Unit;

/** The default logger: writes (priority, tag, message) to the Android log. */
public final class DefaultLogger implements ThreeArgFunction<Integer, String, String, Unit> {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public Unit invoke(Integer priority, String tag, String message) {
        Log.println(priority, tag, message);
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.view.WindowInsetsController;

public final class EventStream {
    /** Hidden system bars come back only transiently, on a swipe from the edge. */
    public static void applyBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}

/*
 * Hides both system bar types: from API 30 through the window's insets controller after passing it
 * to EventStream.applyBarsBehavior, and below API 30 through the decor view's legacy system UI
 * visibility flags.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class SystemUiHelper {
    /** Hides the status and navigation bars of the activity's window. */
    public static void hideBars(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            // A window without an insets controller is left unchanged.
            if (controller != null) {
                EventStream.applyBarsBehavior(controller);
                controller.hide(WindowInsets.Type.systemBars());
            }
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(2566);
        }
    }
}

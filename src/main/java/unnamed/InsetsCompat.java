/*
 * Helpers for window-insets listeners on a view. A listener kept under a view tag is invoked
 * directly, computed insets are consumed into a rect, and an applier is attached through an
 * adapter while tag-based hooks are respected.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.zalmemex.engine.R;

public abstract class InsetsCompat {
    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        // The listener is kept under the animation-callback tag. A view without one is skipped.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static WindowInsetsCompat consumeWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, Rect rect) {
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        if (insets != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view, view.computeSystemWindowInsets(insets, rect));
        }
        // Without platform insets nothing is consumed: the rect is cleared and the input is
        // returned unchanged.
        rect.setEmpty();
        return windowInsetsCompat;
    }

    public static void setWindowInsetsListener(View view, InsetsApplier applier) {
        InsetsListenerAdapter listener;
        if (applier != null) {
            listener = new InsetsListenerAdapter(view, applier);
        } else {
            listener = null;
        }
        // Below API 30 the adapter is also kept in a tag, so code reading that tag can find it.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, listener);
        }
        // A view marked for compat dispatch keeps its current platform listener; only the tag
        // above is updated.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (listener != null) {
            view.setOnApplyWindowInsetsListener(listener);
        } else {
            // Clearing the applier reinstates the listener stored under the animation-callback
            // tag, or none.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}

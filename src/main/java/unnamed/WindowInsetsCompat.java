package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets held through an implementation over the platform insets. */
public class WindowInsetsCompat {
    public final WindowInsetsImplBase impl;

    public WindowInsetsCompat(WindowInsets insets) {
        impl = insets != null ? new ApiWindowInsets(this, insets) : new WindowInsetsImplBase(this, null);
    }

    /** The platform insets, or null when there are none. */
    public WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }

    /** Wraps insets dispatched to view (null when they come from no view). */
    public static WindowInsetsCompat create(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        return create(view, insets);
    }
}

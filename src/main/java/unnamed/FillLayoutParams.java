package unnamed;

import android.widget.FrameLayout;

/** Layout params of the scroll view's day column: the given width, wrapping its height. */
public final class FillLayoutParams extends FrameLayout.LayoutParams {
    public FillLayoutParams(int width) {
        super(width, WRAP_CONTENT);
    }
}

package unnamed;

import android.view.View;

/** View geometry checks for touch handling. */
public final class ViewHelpers {
    /** Whether the point lies inside the view's bounds, kept margin px away from every edge. */
    public static boolean isWithinView(int x, int y, int margin, View view) {
        return x >= margin && y >= margin && x <= view.getWidth() - margin && y <= view.getHeight() - margin;
    }
}

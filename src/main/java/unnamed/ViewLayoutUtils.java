/*
 * Sets all four edges of a view's frame in one platform call.
 */
package unnamed;

import android.view.View;

public abstract class ViewLayoutUtils {
    public static void layout(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}

/*
 * Reads a view's width once, after its next layout, and stores it on the scene progress fragment.
 */
package unnamed;

import android.util.Log;
import android.view.View;

/** Reads a width once laid out: kind 0 the progress bar's (then draws it empty), 1 the progress text's. */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final SceneProgressFragment fragment;

    public LayoutChangeHandler(int kind, SceneProgressFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Removing the listener first means it runs only for the first layout change after it is
        // added.
        view.removeOnLayoutChangeListener(this);
        if (kind == 0) {
            // The width is stored before setProgress is called, so that call can read the new
            // progressWidth.
            fragment.progressWidth = view.getWidth();
            Log.d("SceneProgressFragment", "progressWidth: " + fragment.progressWidth);
            fragment.setProgress(0.0f);
        } else {
            // Any kind other than 0 lands here and stores the measured width in waitingBarWidth.
            fragment.waitingBarWidth = view.getMeasuredWidth();
        }
    }
}

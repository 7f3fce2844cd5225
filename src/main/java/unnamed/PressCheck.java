package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Records a press on the player controls as the gesture's start point when it is inside the view. */
public final class PressCheck {
    public final View view;
    public final MotionEvent event;
    public final AbstractPlayerControllerFragment fragment;

    public PressCheck(View view, MotionEvent event, AbstractPlayerControllerFragment fragment) {
        this.view = view;
        this.event = event;
        this.fragment = fragment;
    }

    public Object check() {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (!ViewHelpers.isWithinView(x, y, 100, view)) {
            return false;
        }
        fragment.defaultSize.set(x, y);
        return true;
    }
}

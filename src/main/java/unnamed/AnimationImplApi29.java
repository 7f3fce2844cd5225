package unnamed;

import android.view.View;

/** API 29 and above: the platform sets the frame and the transition visibility itself. */
public class AnimationImplApi29 extends AnimationImpl {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTopOffset(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}

package unnamed;

import android.view.View;

/** Sets a view's frame and its transition visibility below API 29. */
public class AnimationImpl {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /** Sets the visibility bits of the view's flags without a layout pass. */
    public void setTopOffset(View view, int visibility) {
        int flags = LibraryAccess.<Integer>get(view, View.class, "mViewFlags");
        LibraryAccess.set(view, View.class, "mViewFlags", (flags & ~(View.INVISIBLE | View.GONE)) | visibility);
    }
}

/*
 * Forwards view layout and offset changes to an AnimationImpl chosen once, when the class is
 * initialized, by the running Android SDK level; callers use the static methods rather than the
 * implementation.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class AnimationCompat {

    public static AnimationImpl impl;

    static {
        // SDK 29 and above get the Api29 variant; older releases get the base one.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new AnimationImplApi29();
        } else {
            impl = new AnimationImpl();
        }
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTopOffset(View view, int offset) {
        impl.setTopOffset(view, offset);
    }


    public static final PropertyRef translationAlphaProperty = new PropertyRef(Float.class, "translationAlpha", 10);

    static {
        new PropertyRef(Rect.class, "clipBounds", 11);
    }

}

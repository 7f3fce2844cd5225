package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

/** Builds window insets; this base keeps the insets it started from, subclasses build platform ones. */
public class BuilderBase {
    public final WindowInsetsCompat insets;
    public Insets2[] insetsArray;
    public List<Rect>[] boundingRects;
    public List<Rect>[] overlayRects;

    public BuilderBase() {
        this(new WindowInsetsCompat((WindowInsets) null));
    }

    public BuilderBase(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** Runs before build; the base has nothing to apply. */
    public void prepareBuild() {
    }

    public WindowInsetsCompat build() {
        prepareBuild();
        return insets;
    }

    public void setSystemWindowInsets(Insets2 insets) {
    }

    public void setSystemGestureInsets(Insets2 insets) {
    }

    public void setMandatorySystemGestureInsets(Insets2 insets) {
    }

    public void setTappableElementInsets(Insets2 insets) {
    }

    public void setStableInsets(Insets2 insets) {
    }
}

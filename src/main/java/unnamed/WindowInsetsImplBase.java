/*
 * Base insets implementation that keeps its owning WindowInsetsCompat and the platform insets, and
 * stores what its setters receive. The consume methods return the very same host object,
 * getStableInsets reports zero on every side, isConsumed is always false, and setStableInsets
 * keeps nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.List;

/** The insets of a WindowInsetsCompat; without platform insets they are empty and consuming changes nothing. */
public class WindowInsetsImplBase {
    public final WindowInsetsCompat host;
    /**
     * Null for the instance WindowInsetsCompat builds when it has no platform insets;
     * toWindowInsets returns this field directly.
     */
    public final WindowInsets platformInsets;
    public Insets2[] insetsArray;
    public DisplayCutout displayCutout;
    public List<Rect>[] boundingRects;
    public List<Rect>[] overlayRects;

    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /**
     * Returning host rather than a new object means callers keep the same insets unchanged.
     */
    public WindowInsetsCompat consumeStableInsets() {
        return host;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return host;
    }

    public Insets2 getStableInsets() {
        return Insets2.of(0, 0, 0, 0);
    }

    public boolean isConsumed() {
        return false;
    }

    public void setStableInsets(Insets2 insets) {
    }

    public void setInsetsArray(Insets2[] insetsArray) {
        this.insetsArray = insetsArray;
    }

    public void setDisplayCutout(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    public void setBoundingRects(List<Rect>[] boundingRects) {
        this.boundingRects = boundingRects;
    }

    public void setOverlayRects(List<Rect>[] overlayRects) {
        this.overlayRects = overlayRects;
    }
}

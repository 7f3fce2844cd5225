/*
 * Saves the canvas, clips out the state's bounds where the platform allows, draws through the
 * superclass, then restores the saved clip.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

/** A PositionProvider that leaves out its state's bounds when it draws. */
public final class ClippedShapeDrawable extends PositionProvider {
    public BoundedShapeDrawable state;

    public ClippedShapeDrawable(BoundedShapeDrawable state) {
        super(state);
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        // clipOutRect exists only from API 26, so below it the superclass also draws inside the
        // bounds.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(state.bounds);
        }
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}

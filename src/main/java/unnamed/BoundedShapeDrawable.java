/*
 * Drawable constant state that pairs a shape model with a bounds rectangle; the copy constructor
 * shares the same RectF object instead of duplicating it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class BoundedShapeDrawable extends DrawableState {
    public final RectF bounds;

    public BoundedShapeDrawable(ShapeState shapeAppearanceModel, RectF bounds) {
        super(shapeAppearanceModel);
        this.bounds = bounds;
    }

    public BoundedShapeDrawable(BoundedShapeDrawable drawableState) {
        super(drawableState);
        this.bounds = drawableState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        // Each call yields a fresh drawable tied back to this state and invalidated.
        ClippedShapeDrawable drawableBinder = new ClippedShapeDrawable(this);
        drawableBinder.state = this;
        drawableBinder.invalidateSelf();
        return drawableBinder;
    }
}

/*
 * Constant state for a shape drawable. It carries scale, alpha, paint style, stroke, tint and
 * offset settings, plus the shape and path objects. newDrawable builds a PositionProvider from
 * this state, and the copy constructor lets a new state start from another one's values.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableState
extends Drawable.ConstantState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public Paint.Style style = Paint.Style.FILL_AND_STROKE;
    public ShapeState shapeState;
    public float strokeWidth;
    public ColorStateList tintList = null;
    public ColorStateList backgroundTintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public ColorStateList iconTintList = null;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public int offsetX = 0;
    public int offsetY = 0;
    public Rect padding = null;
    public PathState pathState;

    /**
     * Copies fields one by one. shapeState, pathState and the color lists stay shared references,
     * but padding gets its own Rect, so later edits to one state's padding do not reach the other.
     * A null padding stays null.
     */
    public DrawableState(DrawableState drawableState) {
        this.shapeState = drawableState.shapeState;
        this.pathState = drawableState.pathState;
        this.strokeWidth = drawableState.strokeWidth;
        this.tintList = drawableState.tintList;
        this.backgroundTintList = drawableState.backgroundTintList;
        this.tintMode = drawableState.tintMode;
        this.iconTintList = drawableState.iconTintList;
        this.alpha = drawableState.alpha;
        this.scaleX = drawableState.scaleX;
        this.offsetY = drawableState.offsetY;
        this.scaleY = drawableState.scaleY;
        this.translationX = drawableState.translationX;
        this.translationY = drawableState.translationY;
        this.offsetX = drawableState.offsetX;
        this.style = drawableState.style;
        if (drawableState.padding != null) {
            this.padding = new Rect(drawableState.padding);
        }
    }

    /**
     * Starts from the field defaults: scale 1, alpha 255, FILL_AND_STROKE, SRC_IN, no tints, no
     * padding and no path.
     */
    public DrawableState(ShapeState shapeState) {
        this.shapeState = shapeState;
        this.pathState = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares no configuration-dependent attributes for this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        PositionProvider positionProvider = new PositionProvider(this);
        // The new drawable is marked as mutated, both for itself and for its shape, from the
        // start.
        positionProvider.mutated = true;
        positionProvider.shapeMutated = true;
        return positionProvider;
    }
}

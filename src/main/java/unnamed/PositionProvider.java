/*
 * Paints a rectangle over its bounds from a shared DrawableState's style, stroke width, tint and
 * alpha; setAlpha writes into that state rather than the paint, and getConstantState hands out the
 * same state object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable built from a DrawableState: its bounds painted in the state's style, stroke, tint and alpha. */
public class PositionProvider extends Drawable {
    public final DrawableState drawableState;
    public boolean mutated;
    public boolean shapeMutated;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PositionProvider(DrawableState drawableState) {
        this.drawableState = drawableState;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(drawableState.style);
        paint.setStrokeWidth(drawableState.strokeWidth);
        if (drawableState.tintList != null) {
            // The tint color is picked for the drawable's current state set, falling back to the
            // list's default color; with no tint list the paint keeps whatever color it had.
            paint.setColor(drawableState.tintList.getColorForState(getState(), drawableState.tintList.getDefaultColor()));
        }
        // Alpha is set after the color because setColor also overwrites the paint's alpha.
        paint.setAlpha(drawableState.alpha);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha, so the bounds are never assumed
        // fully covered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return drawableState;
    }
}

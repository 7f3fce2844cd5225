/*
 * Base for draw routines that receive a matrix, draw info, alpha and canvas. Each instance owns a
 * reusable matrix, and all instances share one static identity matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

abstract public class TransformedDrawer {
    public final Matrix matrix = new Matrix();
    public static final Matrix IDENTITY = new Matrix();

    public abstract void draw(Matrix matrix, DrawInfo drawInfo, int alpha, Canvas canvas);
}

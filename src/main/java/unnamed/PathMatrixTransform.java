/*
 * Abstract base owning one Matrix per instance for subclasses that apply a matrix to a Path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathMatrixTransform {
    public final Matrix matrix;

    public abstract void transformPath(Matrix matrix, Path path);

    public PathMatrixTransform() {
        this.matrix = new Matrix();
    }
}

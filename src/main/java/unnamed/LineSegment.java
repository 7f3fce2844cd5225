package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** A straight line of a PathBuilder's path, to (x, y). */
public class LineSegment extends PathMatrixTransform {
    public float x;
    public float y;

    @Override
    public void transformPath(Matrix transform, Path path) {
        transform.invert(this.matrix);
        path.transform(this.matrix);
        path.lineTo(this.x, this.y);
        path.transform(transform);
    }
}

/*
 * Builds a path step by step. Line segments are kept for the path itself, and a matching list of
 * operations joins the lines with arcs at each turn. lineTo inserts an arc from the current
 * heading to the new line's heading before the line, and reset starts over at (0, cornerSize).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList segments = new ArrayList();
    public final ArrayList operations = new ArrayList();
    public float radius;
    public float currentAngle;
    public float currentX;
    public float currentY;
    public float endAngle;

    public PathBuilder() {
        this.reset(0F, 270F, 0F);
    }

    public final void applyTo(Matrix matrix, Path path) {
        int count = segments.size();
        for (int i = 0; i < count; i++) {
            ((PathMatrixTransform) segments.get(i)).transformPath(matrix, path);
        }
    }

    public final void addArcTo(float targetAngle) {
        if (currentAngle != targetAngle) {
            // Normalizes the turn into 0..360. Turning from 270 to 0 gives 90 and adds an arc,
            // while turning from 0 to 270 gives 270, which exceeds 180 and adds nothing.
            float sweep = ((targetAngle - currentAngle) + 360F) % 360F;

            if (!(sweep > 180F)) {
                ArcSegment arc = new ArcSegment(currentX, currentY, currentX, currentY);

                arc.startAngle = currentAngle;
                arc.sweepAngle = sweep;

                ArcShadow arcTransform = new ArcShadow(arc);
                operations.add(arcTransform);
                currentAngle = targetAngle;
            }
        }
    }

    public final void lineTo(float x, float y) {
        LineSegment line = new LineSegment();
        line.x = x;
        line.y = y;
        segments.add(line);

        LineShadow lineOp = new LineShadow(line, currentX, currentY);

        // The heading is the line's angle plus 270. It is used both as the target of the turn arc
        // and as the new current angle.
        float targetAngle = lineOp.angle() + 270F;
        float finalAngle = lineOp.angle() + 270F;

        addArcTo(targetAngle);

        operations.add(lineOp);

        currentAngle = finalAngle;
        currentX = x;
        currentY = y;
    }

    public final void reset(float cornerSize, float startAngle, float sweepAngle) {
        radius = cornerSize;
        currentX = 0F;
        currentY = cornerSize;
        currentAngle = startAngle;
        // endAngle wraps around, so start 270 with sweep 180 gives 90.
        endAngle = (startAngle + sweepAngle) % 360F;

        segments.clear();
        operations.clear();
    }
}

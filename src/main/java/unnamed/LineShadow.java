package unnamed;

/** The shadow step of a line drawn from (startX, startY). */
public class LineShadow {
    public final LineSegment line;
    public final float startX;
    public final float startY;

    public LineShadow(LineSegment line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's angle in degrees. */
    public float angle() {
        return (float) Math.toDegrees(Math.atan((this.line.y - this.startY) / (this.line.x - this.startX)));
    }
}

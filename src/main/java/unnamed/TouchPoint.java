/*
 * Immutable point of two floats, compared by value.
 */
package unnamed;

public final class TouchPoint {
    public final float x;
    public final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TouchPoint)) {
            return false;
        }
        TouchPoint touchPoint = (TouchPoint) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // matches the bit-based hash.
        if (Float.compare(this.x, touchPoint.x) == 0) {
            return Float.compare(this.y, touchPoint.y) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // x bits times 31 plus y bits. Points equal under Float.compare have identical bits and so
        // equal hashes.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "TouchPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}

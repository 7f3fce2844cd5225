/*
 * Holds four immutable inset values, built only through the static of method. toInsets hands them
 * to the platform's android.graphics.Insets in the same left, top, right, bottom order.
 */
package unnamed;

import android.graphics.Insets;

/** Four inset distances in pixels, left, top, right and bottom. */
public final class Insets2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Insets2 of(int left, int top, int right, int bottom) {
        return new Insets2(left, top, right, bottom);
    }

    public Insets toInsets() {
        return Insets.of(left, top, right, bottom);
    }
}

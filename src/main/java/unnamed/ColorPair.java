/*
 * Holds a base, second and text color; when the second color equals the base, it is derived from
 * the base instead.
 */
package unnamed;

import android.graphics.Color;

public final class ColorPair {
    public final int baseColor;
    public final int darkenedColor;
    public final int textColor;

    public ColorPair(int base, int darkened, int text) {
        this.baseColor = base;
        if (darkened == base) {
            // Each channel c becomes 0.85c + 38.25, which moves it 15% of the way toward 255: 0
            // becomes 38 and 255 stays 255. Alpha is blended the same way.
            int r = (int) (Color.red(base) * 0.85f + 38.25f);
            int g = (int) (Color.green(base) * 0.85f + 38.25f);
            int b = (int) (Color.blue(base) * 0.85f + 38.25f);
            darkened = Color.argb((int) (Color.alpha(base) * 0.85f + 38.25f), r, g, b);
        }
        this.darkenedColor = darkened;
        this.textColor = text;
    }
}

/*
 * Static helpers over Android font and text-shaping APIs: copy a Font into a builder, read the
 * font of the first glyph, and shape a lone space.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

public abstract class FontGlyphs {
    public static Font.Builder createBuilder(Font f) {
        return new Font.Builder(f);
    }

    public static Font getGlyphFont(PositionedGlyphs p) {
        return p.getFont(0);
    }

    // Shapes a single space character with the given paint.
    public static PositionedGlyphs shapeSpace(Paint p) {
        // Shapes the one-character range with a context of the same range, a drawing origin of (0,
        // 0) and left-to-right direction.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0, 0, false, p);
    }

}

package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** A text appearance's style and the typeface fetched for it. */
public class TextStyleState {
    public boolean fontReady;
    public Typeface typeface;
    public int style;

    /** Sets the typeface on the paint, faking bold and italic where the typeface lacks the style. */
    public void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        int fake = this.style & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
    }
}

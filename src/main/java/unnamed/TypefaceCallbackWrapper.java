/*
 * Forwards font-loading results to another callback, but first applies a retrieved typeface to the
 * stored paint through the text style state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {
    public final TextStyleState fontHelper;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public TypefaceCallbackWrapper(TextStyleState textStyleState, Context context, TextPaint textPaint, TextAppearanceFontCallback preconditions) {
        this.fontHelper = textStyleState;
        this.context = context;
        this.paint = textPaint;
        this.delegate = preconditions;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // Failures pass straight through and leave the paint unchanged.
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // The paint is updated before the delegate runs, so the delegate already sees the new
        // typeface on it.
        this.fontHelper.applyToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}

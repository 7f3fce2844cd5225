package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/** A TextAppearanceFontCallback told of the outcome of a font fetch. */
public abstract class DragCallback extends TextAppearanceFontCallback {
    public void onFontFailed(int reason) {
        onFontRetrievalFailed(reason);
    }

    public void onTypefaceApplied(Typeface typeface, boolean fontResolvedSynchronously) {
        onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}

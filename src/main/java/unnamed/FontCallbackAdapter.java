/*
 * Bridges an asynchronous font load to a DragCallback. Both outcomes mark the shared
 * TextStyleState as fontReady. On failure the reason code is forwarded. On success the typeface is
 * re-created with the state's style and stored before the callback is notified.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackAdapter extends TypefaceCallback {
    public final DragCallback dragCallback;
    public final TextStyleState textStyleState;

    public FontCallbackAdapter(TextStyleState state, DragCallback dragCallback) {
        this.textStyleState = state;
        this.dragCallback = dragCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.textStyleState.fontReady = true;
        this.dragCallback.onFontFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextStyleState textStyleState = this.textStyleState;
        // Typeface.create applies the stored style to the loaded family, so the callback receives
        // the styled typeface rather than the raw one.
        textStyleState.typeface = Typeface.create(typeface, textStyleState.style);
        this.textStyleState.fontReady = true;
        this.dragCallback.onTypefaceApplied(this.textStyleState.typeface, false);
    }
}

/*
 * Adapts the platform InputContentInfo, which describes content committed from an input method, to
 * the InputContentInfoSpec interface. Every method forwards directly to the wrapped instance, and
 * unwrap hands that instance back so callers can pass it to platform APIs.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoSpec {
    public final InputContentInfo inputContentInfo;

    /**
     * Wraps an existing platform object; anything other than an InputContentInfo fails the cast
     * with a ClassCastException.
     */
    public InputContentInfoWrapper(Object inputContentInfoImpl) {
        this.inputContentInfo = (InputContentInfo) inputContentInfoImpl;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override // unnamed.InputContentInfoSpec
    public final ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override // unnamed.InputContentInfoSpec
    public final Object unwrap() {
        return this.inputContentInfo;
    }

    @Override // unnamed.InputContentInfoSpec
    public final Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override // unnamed.InputContentInfoSpec
    public final void requestPermission() {
        this.inputContentInfo.requestPermission();
    }

    @Override // unnamed.InputContentInfoSpec
    public final Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }
}

/*
 * A Delegate that writes one value into the about-info fragment. The kind fixed at construction
 * picks the target view and decides what the value is cast to, a Bitmap for the image or a String
 * for the text views.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evdatra.commonui.aboutInfo.EvdatraInfoFragment;

/** Shows an info model value on the fragment: kind 0 the picture, 1 the text, 2 the version. */
public final class InfoObserver implements Delegate {
    public final EvdatraInfoFragment.NormalInfoFragment fragment;
    public final int kind;

    public InfoObserver(EvdatraInfoFragment.NormalInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                fragment.getQrImage().setImageBitmap((Bitmap) value);
                break;
            case 1:
                fragment.getHintLine().setText((String) value);
                break;
            // Kind 2 and every kind not listed above set the version text.
            default:
                fragment.getVersionView().setText((String) value);
                break;
        }
        // Returns Unit, the result the Delegate's caller receives.
        return kotlin.Unit.INSTANCE;
    }
}

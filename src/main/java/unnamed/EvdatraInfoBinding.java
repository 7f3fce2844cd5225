/*
 * Inflates the info layout without a parent and gathers its root, hint line, version text and QR
 * image into one binding. The constructor only stores the views it is given, while inflate does
 * the lookups and casts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jupitermedia.TvBoxIndependent.R;

/** The views of evdatra_info. */
public final class EvdatraInfoBinding {
    public final LinearLayout root;
    public final TextView hintLine;
    public final TextView versionName;
    public final ImageView qrBarcodeImage;

    public EvdatraInfoBinding(LinearLayout root, TextView hintLine, TextView versionName, ImageView qrBarcodeImage) {
        this.root = root;
        this.hintLine = hintLine;
        this.versionName = versionName;
        this.qrBarcodeImage = qrBarcodeImage;
    }

    /**
     * The root cast throws ClassCastException if the layout's root is not a LinearLayout, while an
     * id missing from the layout leaves that field null.
     */
    public static EvdatraInfoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.evdatra_info, null, false);
        return new EvdatraInfoBinding((LinearLayout) view, (TextView) view.findViewById(R.id.hint_line),
                (TextView) view.findViewById(R.id.version_name), (ImageView) view.findViewById(R.id.wx_qr_barcode_img));
    }
}

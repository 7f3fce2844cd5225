/*
 * Holds the views of the server error screen so code can reach them without lookups; the
 * constructor only stores its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of fragment_server_error. */
public final class ServerErrorBinding {
    public final LinearLayout root;
    public final TextView label;
    public final LinearLayout title;
    public final TextView titleView;
    public final TextView messageText;
    public final TextView versionText;
    public final ImageView adImage;

    /**
     * Arguments are assigned by position, not by name: errorContent goes to label, errorInfoLayout
     * to title, hintLine2 to messageText and qrBarcodeImage to adImage, so callers must pass views
     * in this order.
     */
    public ServerErrorBinding(LinearLayout root, TextView errorContent, LinearLayout errorInfoLayout, TextView errorTitle,
            TextView hintLine2, TextView versionName, ImageView qrBarcodeImage) {
        this.root = root;
        this.label = errorContent;
        this.title = errorInfoLayout;
        this.titleView = errorTitle;
        this.messageText = hintLine2;
        this.versionText = versionName;
        this.adImage = qrBarcodeImage;
    }
}

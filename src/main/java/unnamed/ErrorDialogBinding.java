/*
 * Holds the error dialog's root view and looks up its title and message text views once, so the
 * fragment can set them later.
 */
package unnamed;

import android.view.View;

import com.jupitermedia.TvBoxIndependent.R;
import android.widget.TextView;

/** The views of fragment_error_dialog. */
public final class ErrorDialogBinding {
    public final View root;
    public final TextView titleView;
    public final TextView messageView;

    public ErrorDialogBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout has no such id, and then the field stays null.
        this.titleView = root.findViewById(R.id.error_title);
        this.messageView = root.findViewById(R.id.error_message);
    }
}

/*
 * Supplies the Dialog for a DialogFragment. onCreateDialog returns the dialog stored in the public
 * field when one is set. Otherwise it lazily builds an empty AlertDialog from the host activity
 * and caches it. onCancel forwards cancellation to an optional listener, and callers must set
 * these public fields before the framework asks for the dialog, or the fallback is used.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is read into a local once, so the null check and the call use the same
        // listener.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            this.setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = this.getActivity();
                ResultUtils.checkNotNull(activity);
                // The dialog is cached in alertDialog, so later calls reuse this instance instead
                // of building another.
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            Dialog dialog = this.alertDialog;
            return dialog;
        }
        return this.dialog;
    }

    /**
     * This constructor ignores its int argument and behaves like the no-argument constructor.
     */
    public AlertDialogFragment(int i) {
    }
}

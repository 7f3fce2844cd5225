package unnamed;

import android.content.DialogInterface;

/** Loads the first notification once the dialog is shown. */
public final class NotificationShowListener implements DialogInterface.OnShowListener {
    public final NotificationsDialog dialog;

    public NotificationShowListener(NotificationsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.showNextNotification();
    }
}

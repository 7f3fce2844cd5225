/*
 * When the box changes, reads the dialog's current index, adds or drops that notification's id in
 * a copy of the stored id set, and launches BackgroundSuspendLambda variant 13 on ApplicationScope
 * with the new set.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

/** The "do not show again" box: adds or removes the shown notification's id and saves the ids (dlg.notify.ids). */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsDialog dialog;
    public final int kind;

    public CheckedChangeListener(NotificationsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int position = dialog.index;
        // An index of -1, or one equal to the list size, returns without touching the stored ids.
        if (position < 0 || position >= dialog.notifications.size()) {
            return;
        }
        String id = dialog.notifications.get(position).id;
        // A new HashSet, so the set AppContext returned is not edited in place; adding a present
        // id or removing an absent one leaves it unchanged.
        Set<String> ids = new HashSet<>(AppContext.getNotifiedIds());
        if (isChecked) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        CoroutineUtils.launch(ApplicationScope.scope, null, null, new BackgroundSuspendLambda(ids, null, 13), 3);
    }
}

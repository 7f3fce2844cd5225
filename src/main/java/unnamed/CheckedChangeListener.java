package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

/** The "do not show again" box: adds or removes the shown notification's id in dlg.notify.ids. */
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
        if (position < 0 || position >= dialog.notifications.size()) {
            return;
        }
        String id = dialog.notifications.get(position).id;
        Set<String> ids = new HashSet<>(AppContext.getNotifiedIds());
        if (isChecked) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        SharedPreferences sp = NetworkUtils.getPreferences(AppContext.application);
        if (sp != null) {
            sp.edit().putStringSet("dlg.notify.ids", ids).apply();
        }
    }
}

/*
 * Keeps a dropdown popup in step with its data. A change re-shows the popup only if it is already
 * showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DropdownDataObserver extends DataSetObserver {
    public final DropdownPopup popup;

    public DropdownDataObserver(DropdownPopup wrapper) {
        super();
        this.popup = wrapper;
    }

    @Override
    public final void onChanged() {
        if (this.popup.popup.isShowing()) {
            this.popup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}

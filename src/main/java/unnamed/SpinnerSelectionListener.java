/*
 * Listens for item selection on an AdapterView. For any real selection it makes the owning
 * DropdownPopup's spinner popup show its list selection again; when nothing is selected it does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropdownPopup owner;

    public SpinnerSelectionListener(DropdownPopup popup) {
        this.owner = popup;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION, meaning no item. The popup may also be absent, which
        // is why it is null-checked.
        if (position != -1) {
            SpinnerPopup spinnerPopup = this.owner.spinnerPopup;
            if (spinnerPopup != null) {
                spinnerPopup.setListSelectionHidden(false);
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}

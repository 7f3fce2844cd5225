package unnamed;

import android.widget.PopupWindow;

/** A dropdown list shown in a popup window; dismissing it drops its list. */
public abstract class DropdownPopup extends PrimaryKey {
    public PopupWindow popup;
    public SpinnerPopup spinnerPopup;

    public abstract void show();

    public void dismiss() {
        popup.dismiss();
        spinnerPopup = null;
    }
}

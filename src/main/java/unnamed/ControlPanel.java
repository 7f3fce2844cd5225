package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/**
 * The end icon of a drop-down text field: a tap opens or closes the drop-down list, and a tap that
 * closely follows the previous one (recentTap) only clears that flag.
 */
public final class ControlPanel {
    public TextView inputView;
    public View iconView;
    public long lastTapTime = Long.MAX_VALUE;
    public boolean recentTap;
    public boolean focused;
    public boolean expanded;

    public void refresh() {
        if (iconView != null) {
            iconView.refreshDrawableState();
        }
    }

    public void setExpanded(boolean expanded) {
        if (iconView != null) {
            iconView.setActivated(expanded);
        }
    }

    public void onTap() {
        if (inputView == null) {
            return;
        }
        if (recentTap) {
            recentTap = false;
            return;
        }
        setExpanded(!expanded);
        expanded = !expanded;
        if (inputView instanceof AutoCompleteTextView) {
            AutoCompleteTextView list = (AutoCompleteTextView) inputView;
            if (expanded) {
                list.requestFocus();
                list.showDropDown();
            } else {
                list.dismissDropDown();
            }
        }
    }
}

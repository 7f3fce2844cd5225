/*
 * Keeps a showing popup in step with its anchor on every global layout pass. Kind 0 treats the
 * host as a list popup holding several shown menus; any other kind treats it as a modal popup with
 * one dropdown container. In both paths nothing happens unless the popup is showing and not
 * dismissed. A visible anchor leads to update calls, while a null or hidden anchor dismisses the
 * popup.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupHost popup;
    public final int kind;

    public PopupLayoutListener(PopupHost popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        PopupHost popup = this.popup;
        switch (kind) {
            case 0: {
                ListPopup listPopup = (ListPopup) popup;
                ArrayList pairList = listPopup.shownMenus;
                // An empty menu list returns early. Only the first pair's dismissed flag is
                // checked, yet every pair is updated below.
                if (!listPopup.isShowing() || pairList.size() <= 0 || ((BoundPair) pairList.get(0)).primary.dismissed) {
                    return;
                }
                View anchorView = listPopup.anchorView;
                if (anchorView != null && anchorView.isShown()) {
                    int i = 0;
                    // The list size is read once, before the loop starts.
                    for (int size = pairList.size(); i < size; ) {
                        Object obj = pairList.get(i);
                        i++;
                        ((BoundPair) obj).primary.update();
                    }
                } else {
                    listPopup.dismiss();
                }
                return;
            }
        }
        // Every kind other than 0 ends up here; the cast throws ClassCastException if the host is
        // not a ModalPopup.
        ModalPopup modalPopup = (ModalPopup) popup;
        DropdownPopup popup2 = modalPopup.container;
        if (!modalPopup.isShowing() || popup2.dismissed) {
            return;
        }
        View anchorView = modalPopup.anchorView;
        if (anchorView != null && anchorView.isShown()) {
            popup2.update();
        } else {
            modalPopup.dismiss();
        }
    }
}

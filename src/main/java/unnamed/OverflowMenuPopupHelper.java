package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.zalmemex.engine.R;

/**
 * Variant 0 is built from a submenu, variant 1 from a whole menu with end gravity. Each one clears
 * a different owner field on dismiss.
 */
public final class OverflowMenuPopupHelper extends MenuPopupHelper {

    public final BaseMenuPresenter owner;
    public final int variant;

    public OverflowMenuPopupHelper(final BaseMenuPresenter owner, final Context context, final SubMenuBuilder subMenu, final View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.variant = 0;
        this.owner = owner;
        // Unless the submenu's item is an action button, the anchor becomes the owner's overflow
        // button, or its menu view when there is no overflow button.
        if (!((MenuItemImpl) subMenu.getItem()).isActionButton()) {
            View view2 = LibraryAccess.get(owner, owner.getClass(), "mOverflowButton");
            if (view2 == null) {
                view2 = LibraryAccess.get(owner, BaseMenuPresenter.class, "mMenuView");
            }
            setAnchorView(view2);
        }
        // The owner's popup presenter callback goes to this helper and to its popup, if one exists.
        setPresenterCallback(LibraryAccess.get(owner, owner.getClass(), "mPopupPresenterCallback"));
    }

    @Override
    public final void onDismiss() {
        switch (this.variant) {
            case 0: {
                // Clears only this variant's own owner field, the action button popup here and the
                // overflow popup below, so the owner drops the closed popup.
                LibraryAccess.set(this.owner, this.owner.getClass(), "mActionButtonPopup", null);
                super.onDismiss();
                return;
            }
            default: {
                MenuBuilder menu = LibraryAccess.get(this.owner, BaseMenuPresenter.class, "mMenu");
                if (menu != null) {
                    // Variant 1 closes owner's menu before clearing the overflow popup.
                    menu.close(true);
                }
                LibraryAccess.set(this.owner, this.owner.getClass(), "mOverflowPopup", null);
                super.onDismiss();
            }
        }
    }

    public OverflowMenuPopupHelper(BaseMenuPresenter owner, Context context, MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
        this.variant = 1;
        this.owner = owner;
        setGravity(Gravity.END);
        setPresenterCallback(LibraryAccess.get(owner, owner.getClass(), "mPopupPresenterCallback"));
    }
}

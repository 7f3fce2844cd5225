package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalmemex.engine.R;

/**
 * Variant 0 is built from a submenu, variant 1 from a whole menu with end gravity. Each one clears
 * a different owner field on dismiss.
 */
public final class OverflowMenuPopupHelper extends dv0 {

    public final p3 owner;
    public final int variant;

    public OverflowMenuPopupHelper(final p3 owner, final Context context, final ul1 subMenu, final View view) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        this.variant = 0;
        this.owner = owner;
        // Unless bit 0x20 is set in subMenu.y.x, the anchor becomes owner.n, or owner.m when n is
        // null.
        if ((subMenu.y.x & 0x20) != 32) {
            View view2 = owner.n;
            if (view2 == null) {
                view2 = owner.m;
            }
            this.f = view2;
        }
        // The same callback goes to i and to the presenter, if one already exists.
        final xp0 callback = (xp0) (this.i = owner.B);
        final jv0 presenter = this.j;
        if (presenter != null) {
            presenter.d(callback);
        }
    }

    @Override
    public final void c() {
        switch (this.variant) {
            case 0: {
                // Clears only this variant's own owner field, y here and x below, so the owner
                // drops the closed popup.
                this.owner.y = null;
                super.c();
                return;
            }
            default: {
                hu0 menu = this.owner.i;
                if (menu != null) {
                    // Variant 1 calls c(true) on owner's menu before clearing x.
                    menu.c(true);
                }
                this.owner.x = null;
                super.c();
            }
        }
    }

    public OverflowMenuPopupHelper(p3 owner, Context context, hu0 menu, View anchorView) {
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, anchorView, true);
        this.variant = 1;
        this.owner = owner;
        this.g = Gravity.END;
        xp0 callback = (xp0) (this.i = owner.B);
        jv0 presenter = this.j;
        if (presenter != null) {
            presenter.d(callback);
        }
    }
}

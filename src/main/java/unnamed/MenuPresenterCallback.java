package unnamed;

import android.view.MenuItem;

/** Callback of a menu: an item was selected, or the menu's items changed. */
public interface MenuPresenterCallback {
    boolean onMenuItemClick(MenuItem item);

    void onMenuUpdated(MenuBuilderRef menu);
}

/*
 * Connects a Toolbar to its MenuHostHelper. Item clicks are not handled here, and returning false
 * leaves them to other handlers. A menu update makes every registered provider's host refresh its
 * menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuBridge implements MenuActionListener, MenuPresenterCallback {
    public final Toolbar toolbar;

    public ToolbarMenuBridge(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onMenuUpdated(MenuBuilderRef menuBuilderRef) {
        Toolbar toolbar = this.toolbar;
        // Menu refresh is skipped only while the overflow menu is showing.
        if (toolbar.isOverflowMenuShowing()) {
            return;
        }
        // The provider list is read from the helper's private mMenuProviders through
        // LibraryAccess, and each element is cast to ToolbarListener. Because it is a
        // CopyOnWriteArrayList, providers added or removed during the loop do not disturb the
        // iteration.
        for (ToolbarListener listener : (CopyOnWriteArrayList<ToolbarListener>) LibraryAccess.get(LibraryAccess.get(toolbar, Toolbar.class, "mMenuHostHelper"), MenuHostHelper.class, "mMenuProviders")) {
            listener.host.refreshMenu();
        }
    }
}

package unnamed;

import android.view.MenuItem;

/** A submenu: the menu it opens from and the item that opens it. */
public class SubMenuBuilder extends MenuBuilderRef {
    public final MenuBuilderRef parent;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilderRef parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuBuilderRef getRootMenu() {
        return parent.getRootMenu();
    }
}

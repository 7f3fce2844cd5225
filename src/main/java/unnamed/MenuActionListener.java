package unnamed;

import android.view.MenuItem;

/** Handles a click on a menu item; true consumes it. */
public interface MenuActionListener {
    boolean onMenuItemClick(MenuItem item);
}

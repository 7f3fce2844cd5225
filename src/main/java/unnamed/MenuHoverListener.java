package unnamed;

import android.view.MenuItem;

/** Told when the pointer enters or leaves items of a shown menu. */
public interface MenuHoverListener {
    void cancelPending(MenuBuilderRef menu, MenuItem item);

    void scheduleNextItem(MenuBuilderRef menu, MenuItem item);
}

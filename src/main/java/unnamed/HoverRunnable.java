package unnamed;

import android.view.MenuItem;

/** Runs a delayed hover: the menu shown after the hovered one is closed. */
public final class HoverRunnable implements Runnable {
    public final MenuHoverListener owner;
    public final BoundPair next;
    public final MenuItem item;
    public final MenuBuilderRef menu;

    public HoverRunnable(MenuHoverListener owner, BoundPair next, MenuItem item, MenuBuilderRef menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) next.menu.close(false);
    }
}

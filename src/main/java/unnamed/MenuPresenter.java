/*
 * Contract for an object that presents a menu: it is initialized with a context and a menu, then
 * asked to refresh, close, handle submenus and action items, report overflow state and restore
 * state.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuPresenter {
    public void initForMenu(Context context, MenuBuilderRef menu);

    public void updateMenuView();

    public void onCloseMenu(MenuBuilderRef menu, boolean allMenusAreClosing);

    public boolean onSubMenuSelected(MenuNode node);

    public boolean flagActionItems(MenuNode node);

    public boolean expandItemActionView(MenuItemImpl item);

    public boolean isOverflowMenuShowing();

    public void onRestoreInstanceState(SelectionListener listener);
}

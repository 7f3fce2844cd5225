package unnamed;

/** An item view that shows the menu item it is bound to. */
public interface MenuItemBinder {
    void bind(MenuItemModel item);
}

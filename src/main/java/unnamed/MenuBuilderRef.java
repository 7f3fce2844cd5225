package unnamed;

import java.util.ArrayList;

/** A menu model that menu presenters and listeners are given. */
public class MenuBuilderRef {
    /** The item whose action view is expanded, or null. */
    public MenuItemModel expandedItem;
    public final ArrayList visibleItems = new ArrayList();
    /** The visible items shown in the overflow list rather than as action items. */
    public final ArrayList nonActionItems = new ArrayList();
    public boolean groupDividerEnabled;

    public MenuBuilderRef getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }

    public ArrayList getVisibleItems() {
        return visibleItems;
    }

    /** This menu shows no action items, so every visible item goes to the overflow list. */
    public void flagActionItems() {
        nonActionItems.clear();
        nonActionItems.addAll(visibleItems);
    }

    public boolean isGroupDividerEnabled() {
        return groupDividerEnabled;
    }
}

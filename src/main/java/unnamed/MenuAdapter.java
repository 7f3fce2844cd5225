/*
 * List adapter over a menu's items. It uses either the non-action items or the visible items. The
 * menu's expanded item, when present, is hidden by skipping its position. The adapter inflates
 * item views, marks group boundaries with dividers, and binds each item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final MenuBuilderRef menu;
    /**
     * Position of the expanded item among the non-action items, or -1 when there is none. That
     * position is left out of the list.
     */
    public int selectedIndex = -1;
    public final boolean includeHidden;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;

    public MenuAdapter(MenuBuilderRef menuBuilderRef, LayoutInflater layoutInflater, boolean z, int i) {
        this.includeHidden = z;
        this.inflater = layoutInflater;
        this.menu = menuBuilderRef;
        this.itemLayoutRes = i;
        updateSelection();
    }

    public final void updateSelection() {
        MenuItemModel item = this.menu.expandedItem;
        if (item != null) {
            // The non-action list is read right after flagActionItems, so the split between action
            // and non-action items is current.
            this.menu.flagActionItems();
            ArrayList all = this.menu.nonActionItems;
            int i = 0;
            int size = all.size();
            while (i < size) {
                if (all.get(i) != item) {
                    i++;
                } else {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    @Override
    public final MenuItemModel getItem(int i) {
        ArrayList list;
        if (this.includeHidden) {
            this.menu.flagActionItems();
            list = this.menu.nonActionItems;
        } else {
            list = this.menu.getVisibleItems();
        }
        int i2 = this.selectedIndex;
        // Positions at or past the hidden one shift by one. With selectedIndex 2, positions 0 and
        // 1 map to 0 and 1, and position 2 maps to 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuItemModel) list.get(i);
    }

    @Override
    public final int getCount() {
        ArrayList list;
        if (this.includeHidden) {
            this.menu.flagActionItems();
            list = this.menu.nonActionItems;
        } else {
            list = this.menu.getVisibleItems();
        }
        // One fewer row while an item is hidden, so getItem never runs past the list.
        return this.selectedIndex < 0 ? list.size() : list.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions and change whenever items move.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int i3 = getItem(i).groupId;
        int i4 = i - 1;
        // The first row compares with itself. A divider appears only on rows whose group differs
        // from the row above, and only if the menu enables group dividers.
        int i5 = i4 >= 0 ? getItem(i4).groupId : i3;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i3 != i5);
        MenuItemBinder itemView = (MenuItemBinder) view;
        // The icon is forced on only when the flag is set. A recycled view that had it forced
        // keeps it.
        if (this.forceShowIcon) {
            ((ListMenuItemView) itemView).setForceShowIcon(true);
        }
        itemView.bind(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden position is recomputed before observers re-query count and items.
        updateSelection();
        super.notifyDataSetChanged();
    }
}

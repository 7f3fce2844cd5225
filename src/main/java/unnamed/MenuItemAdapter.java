/*
 * Base RecyclerView adapter for focusable menu rows. Subclasses create each item view and holder.
 * The adapter records the bound position and picks one of three styles for each holder from its
 * focus and selectedIndex. updateHolder is public, and ActionDispatcher calls it to restyle a
 * single holder after selecting an item, without a full rebind.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.NoWhenBranchMatchedException;

public abstract class MenuItemAdapter
extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Position drawn with the alternated style when not focused. It starts at 0, so the first row
     * uses that style until another index is set.
     */
    public int selectedIndex;

    public MenuItemAdapter() {
        NoOpAction noOpAction = new NoOpAction();
        this.registerAdapterDataObserver(noOpAction);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int n) {
        this.bindHolder((BoundViewHolder)viewHolder, n);
    }

    /**
     * The position must be stored before updateHolder, which compares it against selectedIndex.
     */
    public void bindHolder(BoundViewHolder boundViewHolder, int n) {
        boundViewHolder.position = n;
        this.updateHolder(boundViewHolder);
        SystemClock.uptimeMillis();
    }

    public abstract View createItemView(ViewGroup viewGroup);

    public abstract BoundViewHolder newHolder(View view);

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.createItemView(viewGroup);
        // Items are made focusable so that isFocused can become true, which gives the focused
        // style precedence in updateHolder.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        BoundViewHolder boundViewHolder = this.newHolder(view);
        boundViewHolder.boundTime = SystemClock.uptimeMillis();
        return boundViewHolder;
    }

    public final void updateHolder(BoundViewHolder boundViewHolder) {
        Log.d("MenuItemAdapter", "==> updateHolder: " + boundViewHolder.getClass().getName() + ", " + boundViewHolder.position);
        try {
            // Focus wins over selection: a focused row at selectedIndex still gets STYLE_FOCUSED.
            MenuItemStyle style = boundViewHolder.itemView.isFocused() ? MenuItemStyle.STYLE_FOCUSED
                    : this.selectedIndex == boundViewHolder.position ? MenuItemStyle.STYLE_ALTERNATED : MenuItemStyle.STYLE_NORMAL;
            switch (style.ordinal()) {
                default: {
                    throw new NoWhenBranchMatchedException();
                }
                case 2: {
                    boundViewHolder.applyNormalStyle();
                    break;
                }
                case 1: {
                    boundViewHolder.applyAlternatedStyle();
                    break;
                }
                case 0: {
                    boundViewHolder.applyFocusedStyle();
                }
            }
            return;
        }
        catch (Exception exception) {
            Log.e("MenuItemAdapter", exception.getMessage(), exception);
            return;
        }
    }
}

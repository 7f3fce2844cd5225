/*
 * Supplies MenuItemAdapter with channel rows inflated from item_menu_channel. Each row is held by
 * a ChannelState that gets the container and this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.jupitermedia.TvBoxIndependent.R;

/** Channel rows of the looping channel list: positions run to Integer.MAX_VALUE once channels are set. */
public final class ChannelAdapter extends MenuItemAdapter {
    public final ChannelContainer container;
    public EpgConfig tvConfig;

    public ChannelAdapter(ChannelContainer container) {
        this.container = container;
    }

    @Override
    public final int getItemCount() {
        EpgConfig config = this.tvConfig;
        return config == null || config.items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final View createItemView(ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_channel, parent, false);
    }

    @Override
    public final BoundViewHolder newHolder(View view) {
        return new ChannelState(this.container, this, view);
    }
}

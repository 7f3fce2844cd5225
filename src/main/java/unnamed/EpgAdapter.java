/*
 * Feeds the EPG list one row per segment of the current channel. updateChannel wraps the channel's
 * segments and catch-up reach in an EpgDataHolder. The item count comes from that holder, and each
 * row's holder is an EpgItemViewHolder2 tied to the container and this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdatra.menu.ui.tvmenu.EPGContainer;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;

/** Program rows of the EPG list, one per segment of the shown channel. */
public final class EpgAdapter extends MenuItemAdapter {
    public final EPGContainer container;
    public EpgDataHolder dataHolder;
    public EpgChannel currentChannel;

    public EpgAdapter(EPGContainer container) {
        this.container = container;
    }

    /** Shows the segments of channel, or none for null. */
    public final void updateChannel(EpgChannel channel) {
        this.currentChannel = channel;
        // A null channel clears the holder, so getSegments returns null and the list shows zero
        // rows.
        this.dataHolder = channel != null ? new EpgDataHolder(channel.segmentList.items, channel.maxBackward) : null;
        this.notifyDataSetChanged();
    }

    public final List<TimeRange> getSegments() {
        EpgDataHolder holder = this.dataHolder;
        return holder != null ? holder.segments : null;
    }

    @Override
    public final int getItemCount() {
        List<TimeRange> segments = this.getSegments();
        return segments != null ? segments.size() : 0;
    }

    @Override
    public final View createItemView(ViewGroup parent) {
        // Passing false inflates the row with the parent's layout params but leaves it unattached.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_epg, parent, false);
    }

    @Override
    public final BoundViewHolder newHolder(View view) {
        return new EpgItemViewHolder2(this.container, this, view);
    }
}

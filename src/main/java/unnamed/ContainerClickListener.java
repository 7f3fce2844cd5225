package unnamed;

import android.view.View;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;

/** Click on a channel row (kind 0): the same as CENTER, selects the row's channel. */
public final class ContainerClickListener implements View.OnClickListener {
    public final int kind;
    public final ChannelContainer container;
    public final ChannelState state;

    public ContainerClickListener(int kind, ChannelContainer container, ChannelState state) {
        this.kind = kind;
        this.container = container;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        ChannelContainer.notifyItemSelected(this.container, this.state);
    }
}

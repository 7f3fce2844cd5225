package unnamed;

import com.evdatra.menu.ui.tvmenu.EPGContainer;

import kotlin.Unit;

/** LEFT (kind 0) on the EPG list moves to the channel list; RIGHT (kind 1) has nowhere to go. */
public final class EpgHorizontalAction implements Action {
    public final EPGContainer container;
    public final int kind;

    public EpgHorizontalAction(EPGContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Action toChannelContainer = this.container.getToChannelContainer();
        if (this.kind == 0 && toChannelContainer != null) {
            toChannelContainer.call();
        }
        return Unit.INSTANCE;
    }
}

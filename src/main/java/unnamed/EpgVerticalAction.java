package unnamed;

import com.evdatra.menu.ui.tvmenu.EPGContainer;

/** DOWN on an EPG row (kind 1): consumed only on the last row, so focus stays in the list. */
public final class EpgVerticalAction implements Action {
    public final int kind;
    public final EpgItemViewHolder2 state;
    public final EPGContainer container;

    public EpgVerticalAction(int kind, EpgItemViewHolder2 state, EPGContainer container) {
        this.kind = kind;
        this.state = state;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        return this.state.position == this.container.getAdapter().getItemCount() - 1;
    }
}

package unnamed;

import kotlin.Unit;

/**
 * Keys on an EPG row. Kind 0 (UP) tells whether the key is consumed: only on the first row, so
 * focus stays in the list. Kind 1 (CENTER) hands the row to the list's onItemSelected.
 */
public final class EpgToggleAction implements Action {
    public final EpgItemViewHolder2 state;
    public final int kind;

    public EpgToggleAction(EpgItemViewHolder2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.state.position == 0;
        }
        Delegate onItemSelected = this.state.epgContainer.getOnItemSelected();
        if (onItemSelected != null) {
            onItemSelected.invoke(this.state);
        }
        return Unit.INSTANCE;
    }
}

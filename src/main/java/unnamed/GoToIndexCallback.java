package unnamed;

import kotlin.Unit;

/** Once the channel list has reached the index, shows that channel's programmes. */
public final class GoToIndexCallback implements Action {
    public final ProgramMenuFragment fragment;
    public final EpgConfig config;
    public final int index;

    public GoToIndexCallback(ProgramMenuFragment fragment, EpgConfig config, int index) {
        this.fragment = fragment;
        this.config = config;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        fragment.refreshEpgItem(config, index);
        return Unit.INSTANCE;
    }
}

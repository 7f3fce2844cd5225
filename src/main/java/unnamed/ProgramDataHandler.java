package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the menu data: when a menu arrives and no channel is chosen yet, plays the channel saved
 * by PlayingState.savePlaying when the menu has it, else the first one. A later menu (a refresh, or
 * the fragment recreated from saved state while the channel is kept) leaves playback alone.
 */
public final class ProgramDataHandler implements Delegate {
    public final AbstractPlayerControllerFragment fragment;
    public final boolean restored;

    public ProgramDataHandler(AbstractPlayerControllerFragment fragment, boolean restored) {
        this.fragment = fragment;
        this.restored = restored;
    }

    @Override
    public Object invoke(Object value) {
        if (value == null || fragment.getProgramViewModel().config != null) {
            return Unit.INSTANCE;
        }
        ProgramMenuViewModel menuModel = (ProgramMenuViewModel) fragment.playbackViewModel.getValue();
        EpgConfig group = menuModel.currentGroup();
        if (group == null || group.items.isEmpty()) {
            return Unit.INSTANCE;
        }
        PlayingState target = group.get(0);
        SharedPreferences preferences = NetworkUtils.getPreferences(AppContext.getContext());
        if (preferences != null) {
            String assort = preferences.getString("playing.assortName", null);
            String channel = preferences.getString("playing.channelName", null);
            for (int i = 0; i < group.items.size(); i++) {
                PlayingState item = group.get(i);
                if (Intrinsics.areEqual(item.assortName, assort) && Intrinsics.areEqual(item.channelName, channel)) {
                    target = item;
                    break;
                }
            }
        }
        menuModel.play(target.copy());
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** The channel menu's model: the downloaded menu as an EpgConfig, and the channel that plays. */
public final class ProgramMenuViewModel extends ViewModel {
    public final MutableLiveData<PlayingState> menuState = new MutableLiveData<>();

    /** The newest downloaded menu, one PlayingState per channel of each assort; null before any download. */
    public final EpgConfig currentGroup() {
        MixTvMenuData menu = (MixTvMenuData) CollectionsKt.lastOrNull(DownloadTasks.INSTANCE.getDefaultFlow().getReplayCache());
        if (menu == null) {
            return null;
        }
        ArrayList items = new ArrayList();
        for (Object assortItem : menu.assortList) {
            AssortItem assort = (AssortItem) assortItem;
            for (Object channelItem : assort.channelList) {
                MixChannelItem channel = (MixChannelItem) channelItem;
                items.add(new PlayingState(channel.channelId, channel.channelKey, assort.assortName, channel.title,
                        channel.resourceList, channel.backwardURLs, channel.maxBackwardDuration, 0, 0, 0, 0x380));
            }
        }
        return new EpgConfig(items);
    }

    /** The newest downloaded EPG's entry for the state's channel, or null. */
    public final EpgChannel findChannelEpg(PlayingState state) {
        EpgData epg = (EpgData) CollectionsKt.lastOrNull(DownloadTasks.INSTANCE.getEpgFlow().getReplayCache());
        return epg != null ? epg.getProgramMap().get(state.channelId) : null;
    }

    public final void play(PlayingState state) {
        state.savePlaying();
        menuState.setValue(state);
    }
}

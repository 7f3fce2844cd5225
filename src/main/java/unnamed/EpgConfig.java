package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** The menu's channels in order, each as a PlayingState, with their assorts in first-seen order. */
public final class EpgConfig {
    public final ArrayList items;

    public EpgConfig(ArrayList items) {
        this.items = items;
    }

    public final PlayingState get(int index) {
        return (PlayingState) items.get(index);
    }

    /** The position of the channel with the state's assort and channel name, or -1. */
    public final int indexOf(PlayingState state) {
        for (int i = 0; i < items.size(); i++) {
            PlayingState item = get(i);
            if (Intrinsics.areEqual(item.assortName, state.assortName) && Intrinsics.areEqual(item.channelName, state.channelName)) {
                return i;
            }
        }
        return -1;
    }

    public final List<String> assortNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Object item : items) {
            String name = ((PlayingState) item).assortName;
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** One AssortItem per assort name, for the assort list's rows. */
    public final List<AssortItem> getAssorts() {
        ArrayList<AssortItem> assorts = new ArrayList<>();
        for (String name : assortNames()) {
            AssortItem assort = new AssortItem();
            assort.assortName = name;
            assorts.add(assort);
        }
        return assorts;
    }
}

/*
 * Gathers VideoTrackInfo items in call order through chained add calls, and build passes them to a
 * FrozenList, which copies them.
 */
package unnamed;

import java.util.ArrayList;

/** Collects the items of a FrozenList. */
public final class FrozenListBuilder {
    private final ArrayList items = new ArrayList();

    public FrozenListBuilder add(VideoTrackInfo item) {
        items.add(item);
        return this;
    }

    public FrozenList build() {
        return new FrozenList(items);
    }
}

/*
 * Wraps a media3 timeline and passes window and period counts, lookups and uids to it unchanged. A
 * subclass overrides only the calls whose answers it alters.
 */
package unnamed;

import androidx.media3.common.Timeline;

/** A timeline that passes every call on to the timeline it wraps. */
public abstract class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // The caller's Window is handed to the wrapped timeline to fill, along with the projection
        // of the default position.
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // setIds asks the wrapped timeline to fill in the period's id and uid as well.
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // A uid that the wrapped timeline does not know gives the same answer here as there.
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}

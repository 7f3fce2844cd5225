/*
 * Timeline wrapper that returns the wrapped timeline's periods with the placeholder flag always
 * set. It uses one reused Window object to test whether each period's window is live.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;

public final class WindowedTimeline extends ForwardingTimeline {
    public final Window window = new Window();

    public WindowedTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Period result = this.timeline.getPeriod(periodIndex, period, setIds);
        // For a live window the period is re-set with its own id, uid, window index, duration and
        // position, plus TimeConstants.DEFAULT and placeholder true. For any other window only
        // isPlaceholder is set to true.
        if (this.timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, TimeConstants.DEFAULT, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}

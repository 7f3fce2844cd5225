/*
 * Lets a composite media source map the ids, windows and times of its children onto its own.
 * Preparing a child reports that child's initial timeline to onChildSourceInfoRefreshed at once,
 * on the calling thread.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.Timeline;

/** A media source made of child sources: each child's timeline is passed to onChildSourceInfoRefreshed. */
public abstract class BaseSource extends MediaSource {
    public Holder holder;
    public Handler handler;

    public abstract void prepareSourceInternal(Holder holder);

    public abstract MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object id, MediaPeriodId mediaPeriodId);

    public abstract long getMediaTimeForChildMediaTime(Object id, long mediaTime);

    public abstract int getWindowIndexForChildWindowIndex(int windowIndex, Object id);

    public abstract void onChildSourceInfoRefreshed(Object id, MediaSource mediaSource, Timeline timeline);

    /**
     * Passes the result of getInitialTimeline straight through, so a subclass sees a child's first
     * timeline synchronously, before any later refresh.
     */
    public final void prepareChildSource(Object id, MediaSource mediaSource) {
        onChildSourceInfoRefreshed(id, mediaSource, mediaSource.getInitialTimeline());
    }
}

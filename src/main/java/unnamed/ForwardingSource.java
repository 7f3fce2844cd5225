/*
 * Media source that wraps one child source and passes it through unchanged. Preparing this source
 * prepares the child under a null id. Period ids, media times and window indexes map one to one,
 * and each child timeline refresh goes to the subclass's onTimeline. Subclasses can override
 * onSourceChanged and mapHandle to change setup or period id mapping.
 */
package unnamed;

import androidx.media3.common.Timeline;

public abstract class ForwardingSource extends BaseSource {
    public final MediaSource source;

    public ForwardingSource(MediaSource mediaSource) {
        this.source = mediaSource;
    }

    public void onSourceChanged() {
        setupSource();
    }

    /**
     * Identity by default; override to translate child period ids.
     */
    public MediaPeriodId mapHandle(MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    @Override
    public final Timeline getInitialTimeline() {
        return this.source.getInitialTimeline();
    }

    @Override
    public final TrackFormat getMediaItem() {
        return this.source.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return this.source.isSingleWindow();
    }

    public abstract void onTimeline(Timeline timeline);

    /**
     * The holder and a new handler are stored before onSourceChanged, which by default prepares
     * the child through setupSource.
     */
    @Override
    public final void prepareSourceInternal(Holder holder) {
        this.holder = holder;
        this.handler = BundleUtils.newHandler(null);
        onSourceChanged();
    }

    @Override
    public void releaseSourceInternal(TrackFormat trackFormat) {
        this.source.releaseSourceInternal(trackFormat);
    }

    @Override
    public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object id, MediaPeriodId mediaPeriodId) {
        // The child is always registered with a null id in setupSource, so the id carries nothing
        // and only mapHandle applies.
        Void unused = (Void) id;
        return mapHandle(mediaPeriodId);
    }

    @Override
    public final long getMediaTimeForChildMediaTime(Object id, long mediaTime) {
        Void unused = (Void) id;
        return mediaTime;
    }

    @Override
    public final int getWindowIndexForChildWindowIndex(int windowIndex, Object id) {
        Void unused = (Void) id;
        return windowIndex;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object id, MediaSource mediaSource, Timeline timeline) {
        Void unused = (Void) id;
        // Child timelines are passed on as they are, for the subclass to handle.
        onTimeline(timeline);
    }

    public final void setupSource() {
        prepareChildSource(null, this.source);
    }
}

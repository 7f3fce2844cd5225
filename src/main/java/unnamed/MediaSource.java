package unnamed;

import androidx.media3.common.Timeline;

/** A source of media: its timeline and item, released when done. */
public abstract class MediaSource {
    public abstract Timeline getInitialTimeline();

    public abstract TrackFormat getMediaItem();

    public abstract boolean isSingleWindow();

    public abstract void releaseSourceInternal(TrackFormat trackFormat);
}

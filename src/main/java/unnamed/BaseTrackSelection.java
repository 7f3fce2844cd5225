package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.List;

/** A selection of some tracks of a group (the tracks at the given indices), each track excluded until its own time. */
public abstract class BaseTrackSelection {
    public final int length;
    public final long[] excludeUntilTimes;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        this.length = tracks.length;
        this.excludeUntilTimes = new long[length];
    }

    public abstract int getSelectedIndex();

    public abstract Object getSelectionData();

    public abstract int getSelectionReason();

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] iterators);

    /** Whether the track at index is excluded at nowMs. */
    public final boolean c(int index, long nowMs) {
        return excludeUntilTimes[index] > nowMs;
    }
}

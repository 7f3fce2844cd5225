/*
 * Declares the calls made on a selection of tracks from one TrackGroupArray: enabling and
 * disabling it, updating the selected track from the playback position and buffered time with the
 * chunk queue, deciding whether to discard a loading chunk, and mapping between indexes and
 * formats. No method has a default, so an implementation supplies every one.
 */
package unnamed;

import java.util.List;

/** A selection of tracks of a track group. */
public interface TrackSelection {
    boolean shouldDiscardChunk(long playbackPositionUs, MediaChunk loadingChunk, List queue);

    void setPlaying(boolean playing);

    boolean isBlacklisted(int index, long exclusionDurationMs);

    void enable();

    int indexOf(int indexInTrackGroup);

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] iterators);

    int getPreferredQueueSize(long playbackPositionUs, List queue);

    void disable();

    int getSelectedIndex();

    TrackGroupArray getTrackGroup();

    Metadata getFormatAt(int index);

    Metadata getSelectedFormat();

    int length();

    int getSelectionReason();

    int getSelectionData();

    boolean isTrackExcluded(int index, long nowMs);

    void onPlaybackSpeed(float playbackSpeed);

    Object getSelectionObject();

    void onDiscontinuity();

    void reset();

    int getFormatIndex(int index);
}

/*
 * A callback interface through which the player reports its changes one kind at a time, with
 * onEvents for a whole batch; every method returns void, so a listener can only observe a change,
 * not refuse it.
 */
package unnamed;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/** Told of the player's changes of state, errors and media. */
public interface PlayerListener {
    void onSkipSilenceChanged(boolean skipSilenceEnabled);

    void onSurfaceSizeChanged(int width, int height);

    void onTracksChanged(DeviceInfo trackGroups);

    void onVideoSizeChanged(VideoSize videoSize);

    void onLoadingChanged(boolean isLoading);

    void onCues(CueGroup cueGroup);

    void onMediaItemTransition(int reason);

    /**
     * Gets the events of one batch together, alongside the single callbacks for each change.
     */
    void onEvents(PlayerEvents events);

    /**
     * reason tells why playback jumped; oldPosition is where it was and newPosition where it now
     * is.
     */
    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);

    void onPlaybackSuppressionReason(int playbackSuppressionReason);

    void onMediaMetadata(MediaMetadata mediaMetadata);

    void onPlayerErrorChanged(PlaybackError error);

    void onVideoFrameProcessed(MediaFormat2 mediaMetricsEvent);

    void onRepeatMode(int repeatMode);

    void onPlayerError(PlaybackError error);

    void onIsPlayingChanged(boolean isPlaying);

    void onRenderedFirstFrame();

    void onIsLoadingChanged(boolean isLoading);

    void onCuesList(List cues);

    /**
     * The reason comes first here, before the new playWhenReady value.
     */
    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    /**
     * Gets the state together with the playWhenReady flag, where onPlaybackStateChanged gets the
     * state alone.
     */
    void onPlaybackStateChangedR(int state, boolean playWhenReady);

    void onPlaybackStateChanged(int state);

    void onTrackSelectionParameters(TrackSelectionParameters parameters);

    void onAvailableCommands(AvailableCommands availableCommands);

    void onPlaylistMetadata(Metadata2 playlistMetadata);

    void onPlaybackStateChangedX(int state);

    void onPlayerErrorTimeline(TrackFormat timeline, int reason);
}

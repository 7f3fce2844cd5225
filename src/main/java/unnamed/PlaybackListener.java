/*
 * Routes player callbacks to behaviour chosen by the kind field, casting the shared target object
 * to whatever that kind expects. With kind 0, target is a PlayerFragment. In that case
 * onPlayerError logs the failure, either by its type and cause or by a named error code, then
 * hands off to the fragment's handlePlaybackError. Also with kind 0, onPlaybackStateChangedX falls
 * back to default playback when the reported state is 1 or the player holds an error. With any
 * other kind, onEvents treats target as EventHandlers and runs its four updaters, while the
 * remaining callbacks switch on kind with no cases and return without effect.
 */
package unnamed;

import android.util.Log;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.io.IOException;
import java.util.List;

public final class PlaybackListener implements PlayerListener {

    /**
     * Selects the branch every callback takes. 0 means the fragment-bound behaviour in
     * onPlayerError and onPlaybackStateChangedX, and any other value means the EventHandlers
     * behaviour in onEvents. It is set once in the constructor and never changed.
     */
    public final int kind;
    /**
     * Untyped receiver whose real type must match kind: a PlayerFragment for 0, an EventHandlers
     * otherwise. A mismatch surfaces as a ClassCastException only when the relevant callback casts
     * it.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a null target or a kind/target mismatch is not
     * caught until a callback that uses target runs.
     */
    public PlaybackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onTracksChangedQq(DeviceInfo trackGroups) {}

    private final void onCuesListQ(List cues) {}

    private final void onMetadataQq(DeviceInfo metadata) {}

    private final void onCuesChangedList(List cues) {}

    private final void onEventsState(PlayerEvents events) {}

    private final void onSeekFlagK(boolean vigilanceFlag) {}

    private final void onSeekFlagL(boolean didBufferBehind) {}

    private final void onSeekFlagM(boolean playbackRestricted) {}

    private final void onSeekFlagN(boolean playbackBlocked) {}

    private final void onTimelineO(TrackFormat timeline, int reason) {}

    private final void onTimelineP(TrackFormat timeline, int reason) {}

    private final void onMediaItemQ(MediaMetadata mediaItem) {}

    private final void onMediaMetadataR(MediaMetadata mediaMetadata) {}

    private final void onPlaylistMetadataS(Metadata2 playlistMetadata) {}

    private final void onPlaylistMetadataT(Metadata2 playlistMetadata) {}

    private final void onPlayWhenReadyU(int playWhenReady, boolean playbackSuppressionReason) {}

    private final void onPlayWhenReadyV(int playWhenReady, boolean playbackSuppressionReason) {}

    private final void onTrackSelectionW(TrackSelectionParameters parameters) {}

    private final void onTrackSelectionX(TrackSelectionParameters parameters) {}

    private final void onRepeatModeY(int repeatMode) {}

    private final void onRepeatModeZ(int repeatMode) {}

    private final void onAudioSessionA0(int audioSessionId) {}

    private final void onPlayerErrorB0(PlaybackError error) {}

    private final void onPlayerErrorC0(PlaybackError error) {}

    private final void onPlayerErrorD0(PlaybackError error) {}

    private final void onPlayStateE0(int state, boolean newPlayWhenReady) {}

    private final void onPlayStateF0(int state, boolean newPlayWhenReady) {}

    private final void onStateG(int state) {}

    private final void onPositionG0(int oldPosition, PositionInfo newPosition, PositionInfo reason) {}

    private final void onStateH(int state) {}

    private final void onPositionH0(int oldPosition, PositionInfo newPosition, PositionInfo reason) {}

    private final void onRenderedFirstFrameI0() {}

    private final void onSurfaceSizeJ0() {}

    private final void onDeviceVolumeK0(int volume) {}

    private final void onDeviceVolumeL0(int volume) {}

    private final void onDeviceMutedM0(boolean muted) {}

    private final void onDeviceMutedN0(boolean muted) {}

    private final void onDeviceMutedO0(boolean muted) {}

    private final void onSkipSilenceP0(boolean skipSilenceEnabled) {}

    private final void onVideoSizeQ0(int width, int height) {}

    private final void onVideoSizeR0(int width, int height) {}

    private final void onAvailableCommandsS(AvailableCommands availableCommands) {}

    private final void onSeekBackS0(int seekBackIncrementMs) {}

    private final void onSeekForwardT0(int seekForwardIncrementMs) {}

    private final void onVideoFrameU0(MediaFormat2 mediaMetricsEvent) {}

    private final void onVideoFrameV0(MediaFormat2 mediaMetricsEvent) {}

    private final void onVideoSizeW0(VideoSize trackSelectionParameters) {}

    private final void onVideoSizeX0(VideoSize trackSelectionParameters) {}

    private final void onAvailableCommandsY(AvailableCommands availableCommands) {}

    private final void onCuesY0(CueGroup cueGroup) {}

    private final void onCuesZ0(CueGroup cueGroup) {}

    /**
     * Like most callbacks here, the switch has no cases, so the call does nothing for any kind.
     */
    @Override
    public final void onSkipSilenceChanged(boolean skipSilenceEnabled) {
        switch (kind) {
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        switch (kind) {
        }
    }

    @Override
    public final void onTracksChanged(DeviceInfo trackGroups) {
        switch (kind) {
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize trackSelectionParameters) {
        switch (kind) {
        }
    }

    @Override
    public final void onLoadingChanged(boolean vigilanceFlag) {
        switch (kind) {
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        switch (kind) {
        }
    }

    @Override
    public final void onMediaItemTransition(int oldPosition) {
        switch (kind) {
        }
    }

    /**
     * Kind 0 ignores batched events; fragment-bound listeners act only in onPlayerError and
     * onPlaybackStateChangedX.
     */
    @Override
    public final void onEvents(PlayerEvents events) {
        switch (kind) {
            case 0:
                break;
            default: {
                // Every non-zero kind lands here, so target must be an EventHandlers or the cast
                // throws. The four updaters run in this fixed order on every event batch, with no
                // filtering on which events occurred. If one throws, the later ones are skipped.
                EventHandlers handlers = (EventHandlers) target;
                handlers.firstUpdater.update();
                handlers.secondUpdater.update();
                handlers.thirdUpdater.update();
                handlers.fourthUpdater.update();
                break;
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(int oldPosition, PositionInfo newPosition, PositionInfo reason) {
        switch (kind) {
        }
    }

    @Override
    public final void onPlaybackSuppressionReason(int playbackSuppressionReason) {
        switch (kind) {
        }
    }

    @Override
    public final void onMediaMetadata(MediaMetadata mediaMetadata) {
        switch (kind) {
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
        switch (kind) {
        }
    }

    @Override
    public final void onVideoFrameProcessed(MediaFormat2 mediaMetricsEvent) {
        switch (kind) {
        }
    }

    @Override
    public final void onRepeatMode(int repeatMode) {
        switch (kind) {
        }
    }

    /**
     * Only kind 0 reacts: it logs a description of the error, then calls handlePlaybackError on
     * the fragment once either logging branch has completed.
     */
    @Override
    public final void onPlayerError(PlaybackError error) {
        switch (kind) {
            case 0: {
                // getClass on a null error throws NullPointerException, so a null argument fails
                // here before any logging or the fragment hand-off.
                error.getClass();
                if (error instanceof PlaybackError) {
                    // Types 0, 1 and 2 carry a cause that is cast to IOException, Exception and
                    // RuntimeException respectively to read its message. Type 3 and any other
                    // value log only the error's own message. For example, type 1 logs "Renderer
                    // error: " plus the cause's message under the ExoPlayerError tag.
                    switch (error.type) {
                        case 0:
                            Preconditions.checkState(error.type == 0);
                            Throwable cause1 = error.getCause();
                            // A missing cause makes getClass throw NullPointerException here, and
                            // a cause of another class makes the cast on the next line throw
                            // ClassCastException. Either way handlePlaybackError is not reached.
                            cause1.getClass();
                            // Source errors use the ExoPlayerFragment tag, unlike the other types,
                            // which use ExoPlayerError. The error itself is passed as the
                            // throwable, so its stack trace is logged with the message.
                            Log.e("ExoPlayerFragment", "Source error: " + ((IOException) cause1).getMessage(), error);
                            break;
                        case 1:
                            Preconditions.checkState(error.type == 1);
                            Throwable cause2 = error.getCause();
                            cause2.getClass();
                            Log.e("ExoPlayerError", "Renderer error: " + ((Exception) cause2).getMessage(), error);
                            break;
                        case 2:
                            Preconditions.checkState(error.type == 2);
                            Throwable cause3 = error.getCause();
                            cause3.getClass();
                            Log.e("ExoPlayerError", "Unexpected error: " + ((RuntimeException) cause3).getMessage(), error);
                            break;
                        case 3:
                            // Type 3 reads no cause, so it cannot fail on a null or unexpected
                            // cause the way types 0 to 2 can.
                            Log.e("ExoPlayerError", "Remote error: " + error.getMessage(), error);
                            break;
                        default:
                            // Any type outside 0 to 3 falls through to this catch-all, still
                            // logged with the full error attached.
                            Log.e("ExoPlayerError", "Others error: " + error.getMessage(), error);
                            break;
                    }
                } else {
                    // Here the numeric errorCode is translated into a constant name that goes into
                    // a single log line.
                    int errorCode = error.errorCode;
                    String errorString = "";
                    // Codes are grouped by range. The outer switch holds the negative codes plus
                    // 1000 to 1002 and 7000 to 7001. Its default descends through one nested
                    // switch per range: 1003-1004, 2000-2008, 3001-3004, 4001-4006, 5001-5004 and
                    // 6000-6008. Java matches case labels regardless of their order, so the cases
                    // written after default are still matched directly.
                    switch (errorCode) {
                        case -107:
                            errorString = "ERROR_CODE_SKIP_LIMIT_REACHED";
                            break;
                        case -106:
                            errorString = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                            break;
                        case -105:
                            errorString = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                            break;
                        case -104:
                            errorString = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                            break;
                        case -103:
                            errorString = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                            break;
                        case -102:
                            errorString = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                            break;
                        default:
                            switch (errorCode) {
                                case 1003:
                                    errorString = "ERROR_CODE_TIMEOUT";
                                    break;
                                case 1004:
                                    errorString = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                                    break;
                                default:
                                    switch (errorCode) {
                                        case 2000:
                                            errorString = "ERROR_CODE_IO_UNSPECIFIED";
                                            break;
                                        case 2001:
                                            errorString = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                                            break;
                                        case 2002:
                                            errorString = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                                            break;
                                        case 2003:
                                            errorString = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                                            break;
                                        case 2004:
                                            errorString = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                                            break;
                                        case 2005:
                                            errorString = "ERROR_CODE_IO_FILE_NOT_FOUND";
                                            break;
                                        case 2006:
                                            errorString = "ERROR_CODE_IO_NO_PERMISSION";
                                            break;
                                        case 2007:
                                            errorString = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                                            break;
                                        case 2008:
                                            errorString = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                                            break;
                                        default:
                                            switch (errorCode) {
                                                case 3001:
                                                    errorString = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                                    break;
                                                case 3002:
                                                    errorString = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                                    break;
                                                case 3003:
                                                    errorString = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                                    break;
                                                case 3004:
                                                    errorString = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                                    break;
                                                default:
                                                    switch (errorCode) {
                                                        case 4001:
                                                            errorString = "ERROR_CODE_DECODER_INIT_FAILED";
                                                            break;
                                                        case 4002:
                                                            errorString = "ERROR_CODE_DECODER_QUERY_FAILED";
                                                            break;
                                                        case 4003:
                                                            errorString = "ERROR_CODE_DECODING_FAILED";
                                                            break;
                                                        case 4004:
                                                            errorString = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                                            break;
                                                        case 4005:
                                                            errorString = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                                            break;
                                                        case 4006:
                                                            errorString = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                                            break;
                                                        default:
                                                            switch (errorCode) {
                                                                case 5001:
                                                                    errorString = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                                    break;
                                                                case 5002:
                                                                    errorString = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                                    break;
                                                                case 5003:
                                                                    errorString = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                                    break;
                                                                case 5004:
                                                                    errorString = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                                    break;
                                                                default:
                                                                    switch (errorCode) {
                                                                        case 6000:
                                                                            errorString = "ERROR_CODE_DRM_UNSPECIFIED";
                                                                            break;
                                                                        case 6001:
                                                                            errorString = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                                            break;
                                                                        case 6002:
                                                                            errorString = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                                            break;
                                                                        case 6003:
                                                                            errorString = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                                            break;
                                                                        case 6004:
                                                                            errorString = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                                            break;
                                                                        case 6005:
                                                                            errorString = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                                            break;
                                                                        case 6006:
                                                                            errorString = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                                            break;
                                                                        case 6007:
                                                                            errorString = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                                            break;
                                                                        case 6008:
                                                                            errorString = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                                            break;
                                                                        default:
                                                                            // Anything no range matched lands here: codes of
                                                                            // 1000000 or more are reported as custom, everything
                                                                            // else as invalid. For example, 2004 resolves to
                                                                            // ERROR_CODE_IO_BAD_HTTP_STATUS two levels below the
                                                                            // outer switch, 1500000 to custom error code, and -1
                                                                            // or 2500 to invalid error code.
                                                                            if (errorCode >= 1000000) {
                                                                                errorString = "custom error code";
                                                                                break;
                                                                            } else {
                                                                                errorString = "invalid error code";
                                                                                break;
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                            // Ends the outer default. Without it, control would fall into case
                            // -110 and overwrite the resolved name with
                            // ERROR_CODE_CONTENT_ALREADY_PLAYING.
                            break;
                        case -110:
                            errorString = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                            break;
                        case -109:
                            errorString = "ERROR_CODE_END_OF_PLAYLIST";
                            break;
                        case -108:
                            errorString = "ERROR_CODE_SETUP_REQUIRED";
                            break;
                        case -100:
                            errorString = "ERROR_CODE_DISCONNECTED";
                            break;
                        case -6:
                            errorString = "ERROR_CODE_NOT_SUPPORTED";
                            break;
                        case -4:
                            errorString = "ERROR_CODE_PERMISSION_DENIED";
                            break;
                        case -3:
                            errorString = "ERROR_CODE_BAD_VALUE";
                            break;
                        case -2:
                            errorString = "ERROR_CODE_INVALID_STATE";
                            break;
                        case 7000:
                            errorString = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                            break;
                        case 7001:
                            errorString = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                            break;
                        case 1000:
                            errorString = "ERROR_CODE_UNSPECIFIED";
                            break;
                        case 1001:
                            errorString = "ERROR_CODE_REMOTE_ERROR";
                            break;
                        case 1002:
                            errorString = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                            break;
                    }
                    // Logs only the code and its name, with no throwable, so no stack trace is
                    // printed on this path.
                    Log.e("ExoPlayerFragment", "Generic PlaybackException: Code - " + errorCode + ", Name - " + errorString);
                }
                ((PlayerFragment) target).handlePlaybackError();
                break;
            }
            // Other kinds ignore errors entirely.
            default:
                break;
        }
    }

    /**
     * No kind reacts here; the only state-driven behaviour lives in onPlaybackStateChangedX.
     */
    @Override
    public final void onIsPlayingChanged(boolean vigilanceFlag) {
        switch (kind) {
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        switch (kind) {
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean vigilanceFlag) {
        switch (kind) {
        }
    }

    @Override
    public final void onCuesList(List cues) {
        switch (kind) {
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int playWhenReady, boolean playbackSuppressionReason) {
        switch (kind) {
        }
    }

    @Override
    public final void onPlaybackStateChangedR(int state, boolean playing) {
        switch (kind) {
        }
    }

    /**
     * Empty for every kind; the state handling that does something is in onPlaybackStateChangedX,
     * which takes the same single int.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        switch (kind) {
        }
    }

    @Override
    public final void onTrackSelectionParameters(TrackSelectionParameters parameters) {
        switch (kind) {
        }
    }

    @Override
    public final void onAvailableCommands(AvailableCommands availableCommands) {
        switch (kind) {
        }
    }

    @Override
    public final void onPlaylistMetadata(Metadata2 playlistMetadata) {
        switch (kind) {
        }
    }

    /**
     * For kind 0, reads any error the player currently holds, then falls back to default playback
     * when state is 1 or such an error exists, and resets the view model's status when state is 3.
     * For example, state 3 with no stored error logs "Started playing" and sets status to null.
     * State 3 with a stored error still takes the fallback, because the error test is checked
     * first.
     */
    @Override
    public final void onPlaybackStateChangedX(int state) {
        switch (kind) {
            case 0:
                // Kind 0 requires target to be a PlayerFragment; the cast throws otherwise.
                PlayerFragment fragment = (PlayerFragment) target;
                Throwable error = null;
                // The player may be absent. Then error stays null and only the state value decides
                // the outcome.
                if (null != fragment.player) {
                    fragment.player.verifyApplicationThread();
                    error = fragment.player.playbackInfo.playbackError;
                    if (null != error) {
                        Log.e("ExoPlayerFragment", "Player is IDLE due to an error. " + error.getMessage());
                    }
                }
                // Either condition triggers the fallback, so a stored error restarts playback even
                // when the reported state is not 1.
                if (state == 1 || null != error) {
                    PlayUriFragment.playDefault(fragment);
                } else if (3 == state) {
                    Log.e("ExoPlayerFragment", "Started playing");
                    // Only state 3 without a stored error reaches here. Any other state with no
                    // error leaves everything unchanged apart from nothing being logged.
                    fragment.getViewModel().status.setValue(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty for every kind, like the other callbacks whose switch has no cases.
     */
    @Override
    public final void onPlayerErrorTimeline(TrackFormat timeline, int reason) {
        switch (kind) {
        }

    }
}

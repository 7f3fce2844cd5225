package unnamed;

/** The player's playback state: the error that stopped it, null while there is none. */
public final class PlaybackInfo {
    public PlaybackError playbackError;
}

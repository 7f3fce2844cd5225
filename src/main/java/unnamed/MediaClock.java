package unnamed;

/** A clock of the media position, with its playback parameters. */
public interface MediaClock {
    PlaybackSettings getPlaybackParameters();

    void setPlaybackParameters(PlaybackSettings playbackSettings);

    boolean isEnded();

    long getPositionUs();
}

package unnamed;

/** A media clock that runs on a Clock from the time it is made; it keeps the playback parameters it is given. */
public final class StandaloneClock {
    public final Clock clock;
    public final long startTimeMs;
    public PlaybackSettings playbackSettings = new PlaybackSettings();

    public StandaloneClock(Clock clock) {
        this.clock = clock;
        this.startTimeMs = clock.getTimeMs();
    }

    public void setPlaybackParameters(PlaybackSettings playbackSettings) {
        this.playbackSettings = playbackSettings;
    }

    public long getPositionUs() {
        return clock.offsetTime(startTimeMs) * 1000;
    }
}

package unnamed;

/** The playback parameters a media clock runs with. */
public final class PlaybackSettings {
}

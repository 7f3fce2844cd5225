package unnamed;

/** The formats of a group of tracks. */
public final class TrackGroupArray {
    public final Metadata[] formats;

    public TrackGroupArray(Metadata... formats) {
        this.formats = formats;
    }
}

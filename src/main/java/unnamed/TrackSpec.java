package unnamed;

/** A track of a container: its format. */
public final class TrackSpec {
    public final Metadata format;

    public TrackSpec(Metadata format) {
        this.format = format;
    }
}

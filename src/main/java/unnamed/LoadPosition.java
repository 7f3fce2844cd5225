package unnamed;

/** Where loading continues: the playback position and the bounds around it. */
public final class LoadPosition {
    public final long lowerBound;
    public final long upperBound;
    public final long position;

    public LoadPosition(LoadPositionBuilder builder) {
        this.lowerBound = builder.lowerBound;
        this.upperBound = builder.upperBound;
        this.position = builder.position;
    }
}

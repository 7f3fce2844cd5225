package unnamed;

/** Builds a LoadPosition, starting at the given position. */
public final class LoadPositionBuilder {
    public long lowerBound;
    public long upperBound;
    public long position;

    public LoadPositionBuilder(int position) {
        this.position = position;
    }
}

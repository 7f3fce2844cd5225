package unnamed;

/** How a text is split: on separator, each piece trimmed by trimmer, at most limit pieces. */
public final class SplitSpec {
    public final String separator;
    public final TrimMatcher trimmer;
    public final int limit;

    public SplitSpec(String separator, TrimMatcher trimmer, int limit) {
        this.separator = separator;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    /** Splits on separator, trims nothing, makes any number of pieces. */
    public static SplitSpec of(String separator) {
        return new SplitSpec(separator, c -> false, Integer.MAX_VALUE);
    }
}

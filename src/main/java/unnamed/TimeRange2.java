package unnamed;

public final class TimeRange2 {
    public final long end;
    public final long start;

    /**
     * Immutable pair of long values; the constructor takes start before end.
     */
    public TimeRange2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}

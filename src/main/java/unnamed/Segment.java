package unnamed;

/** A timed segment: what applies from startTime until endTime (-9223372036854775807L when it has no end). */
public final class Segment {
    public final MediaPeriodInfo periodInfo;
    public final long startTime;
    public final long endTime;

    public Segment(MediaPeriodInfo periodInfo, long startTime, long endTime) {
        this.periodInfo = periodInfo;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

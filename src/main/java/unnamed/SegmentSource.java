package unnamed;

/** Timed segments, looked up by time. */
public interface SegmentSource {
    boolean add(Segment segment, long time);

    MediaPeriodInfo getPeriodInfo(long time);

    long getNextBoundary(long time);

    long getSyncPoint(long time);

    void trimBefore(long time);

    void clear();
}

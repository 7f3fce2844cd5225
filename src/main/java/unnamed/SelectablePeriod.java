/*
 * Contract for a media period. It is prepared with a callback, reports prepare errors and track
 * groups, binds track selections to sample streams, and handles discontinuities, buffered
 * position, seeking and buffer re-evaluation.
 */
package unnamed;

public interface SelectablePeriod extends SequenceItem {
    void prepare(PeriodCallback periodCallback, long j);

    void maybeThrowPrepareError();

    MediaTrackGroups getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] sampleStreamArr, boolean[] streamResetFlags, long j);

    long readDiscontinuity(long j);

    long getBufferedPositionUs();

    long seekToUs(long j, SeekParams seekParams);

    void reevaluateBuffer(long j);
}

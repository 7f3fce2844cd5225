/*
 * Per-track state that groups a track spec, its sample table and its output sink, plus a pending
 * count and an output format. A TrueHdReader is created only for tracks whose sample MIME type is
 * audio/true-hd; otherwise that field is null.
 */
package unnamed;

public final class TrackHolder {
    public int pendingCount;
    public Metadata outputFormat;
    public final SampleOutput listener;
    public final TrackSpec track;
    public final TrackSampleTable trackOutput;
    public final TrueHdReader trueHdBuffer;

    public TrackHolder(TrackSpec trackSpec, TrackSampleTable sampleTable, SampleOutput sampleOutput) {
        this.track = trackSpec;
        this.trackOutput = sampleTable;
        this.listener = sampleOutput;
        TrueHdReader trueHdReader = null;
        if ("audio/true-hd".equals(trackSpec.format.sampleMimeType)) {
            trueHdReader = new TrueHdReader();
        }
        this.trueHdBuffer = trueHdReader;
    }
}

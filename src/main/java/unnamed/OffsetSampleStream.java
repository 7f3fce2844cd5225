package unnamed;

/** A sample stream of an OffsetPeriod: the wrapped period's stream and the period's offset. */
public final class OffsetSampleStream extends SampleStream {
    public final SampleStream sampleStream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream sampleStream, long offsetUs) {
        this.sampleStream = sampleStream;
        this.offsetUs = offsetUs;
    }
}

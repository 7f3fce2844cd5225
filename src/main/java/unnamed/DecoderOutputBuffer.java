package unnamed;

/** An AudioDecoderAdapter's output: what one input buffer decoded to, and when it is presented. */
public final class DecoderOutputBuffer extends TimedTask {
    public final AudioDecoderAdapter owner;
    public DecodedBytes data;
    public long presentationTimeUs;

    public DecoderOutputBuffer(AudioDecoderAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}

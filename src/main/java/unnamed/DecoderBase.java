package unnamed;

/** A decoder with pools of input and output buffers, all made up front. */
public abstract class DecoderBase {
    public final InputBuffer[] availableInputBuffers;
    public int availableInputBufferCount;

    public DecoderBase(InputBuffer[] inputBuffers, TimedTask[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < inputBuffers.length; i++) {
            inputBuffers[i] = createInputBuffer();
        }
        for (int i = 0; i < outputBuffers.length; i++) {
            outputBuffers[i] = createOutputBuffer();
        }
    }

    public abstract InputBuffer createInputBuffer();

    public abstract TimedTask createOutputBuffer();

    public abstract DecoderFailure createException(Throwable error);

    /** Decodes input into output; returns null on success, else the failure. */
    public abstract DecoderFailure decode(InputBuffer input, TimedTask output, boolean reset);
}

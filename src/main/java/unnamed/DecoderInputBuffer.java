package unnamed;

/** An input buffer with the end time its sample is clipped to (Long.MAX_VALUE: none). */
public class DecoderInputBuffer extends InputBuffer {
    public long clipEndUs;

    public DecoderInputBuffer(int replacementMode) {
        super(replacementMode);
    }
}

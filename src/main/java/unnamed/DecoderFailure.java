package unnamed;

/** A failure of a decoder, returned from its decode. */
public class DecoderFailure extends Exception {
    public DecoderFailure(String message, Throwable cause) {
        super(message, cause);
    }
}

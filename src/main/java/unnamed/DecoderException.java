package unnamed;

/** A DecoderFailure caused by an unexpected error while decoding. */
public final class DecoderException extends DecoderFailure {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}

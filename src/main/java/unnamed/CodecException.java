package unnamed;

/** A failure of a codec, kept with the codec's info. */
public class CodecException extends Exception {
    public final CodecInfo codecInfo;

    public CodecException(Throwable cause, CodecInfo codecInfo) {
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
        this.codecInfo = codecInfo;
    }
}

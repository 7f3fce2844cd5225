/*
 * Wraps an IllegalStateException with a CodecInfo, passing both to CodecException.
 */
package unnamed;

public final class WrappedStateException extends CodecException {

    public WrappedStateException(IllegalStateException illegalStateException, CodecInfo codecInfo) {
        super(illegalStateException, codecInfo);
    }
}

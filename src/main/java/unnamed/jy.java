package unnamed;

/** A DRM session failure with its error code. */
public class jy extends Exception {
    public final int errorCode;

    public jy(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}

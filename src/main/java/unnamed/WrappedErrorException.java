/*
 * ErrorCodeException subtype that hands its exception and int code to the parent unchanged.
 */
package unnamed;

public final class WrappedErrorException
extends ErrorCodeException {
    public WrappedErrorException(Exception exception, int n) {
        super(exception, n);
    }
}

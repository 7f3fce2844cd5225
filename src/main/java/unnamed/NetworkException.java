/*
 * Wraps IOExceptions in error-coded exceptions, choosing the code from the exception type or
 * message.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends ErrorCodeException {
    public final int subCode;

    public NetworkException(IOException e, int i, int subCode) {
        // Code 2000 becomes 2001 only when subCode is 1; other codes pass through unchanged.
        super(e, i == 2000 && subCode == 1 ? 2001 : i);
        this.subCode = subCode;
    }

    public NetworkException() {
        super(2008);
        this.subCode = 1;
    }

    public NetworkException(String str, IOException e, int i) {
        super(str, e, i == 2000 ? 2001 : i);
        this.subCode = 1;
    }

    public static NetworkException fromIOException(IOException e, int i) {
        int i2;
        String message = e.getMessage();
        // SocketTimeoutException extends InterruptedIOException, so it is tested first to get 2002
        // instead of 1004.
        if (e instanceof SocketTimeoutException) {
            i2 = 2002;
        } else if (e instanceof InterruptedIOException) {
            i2 = 1004;
        } else if (message != null && TimeoutUtil.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            i2 = 2007;
        } else {
            i2 = 2001;
        }
        if (i2 == 2007) {
            return new ChunkReadException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", e, 2007);
        }
        // The caller's i becomes subCode. For example, a timeout with i = 1 gives code 2002 and
        // subCode 1.
        return new NetworkException(e, i2, i);
    }
}

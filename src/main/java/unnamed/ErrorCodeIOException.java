/*
 * IOException that wraps a cause and carries an int error code for callers to inspect.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeIOException
extends IOException {
    public final int errorCode;

    public ErrorCodeIOException(int n, Throwable throwable) {
        super(throwable);
        this.errorCode = n;
    }
}

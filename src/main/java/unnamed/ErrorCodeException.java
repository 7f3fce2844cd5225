/*
 * IOException that carries an integer code; each constructor mirrors an IOException constructor
 * and stores the code unchanged.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int code;

    public ErrorCodeException(int i) {
        super();
        this.code = i;
    }

    public ErrorCodeException(Exception e, int i) {
        super(e);
        this.code = i;
    }

    public ErrorCodeException(String str, Exception e, int i) {
        super(str, e);
        this.code = i;
    }
}

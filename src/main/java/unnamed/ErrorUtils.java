package unnamed;

import java.io.Serializable;

public abstract class ErrorUtils implements Serializable {
    /**
     * Only a FailureResult yields its cause; any other value, null included, gives null.
     */
    public static final Throwable extractThrowable(Object obj) {
        FailureResult failureResult = obj instanceof FailureResult ? (FailureResult) obj : null;
        if (failureResult != null) {
            return failureResult.cause;
        }
        return null;
    }
}

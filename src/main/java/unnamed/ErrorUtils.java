package unnamed;

import java.io.Serializable;
import kotlin.Result;

public abstract class ErrorUtils implements Serializable {
    /**
     * Only a Result.Failure yields its cause; any other value, null included, gives null.
     */
    public static final Throwable extractThrowable(Object obj) {
        Result.Failure failureResult = obj instanceof Result.Failure ? (Result.Failure) obj : null;
        if (failureResult != null) {
            return failureResult.exception;
        }
        return null;
    }
}

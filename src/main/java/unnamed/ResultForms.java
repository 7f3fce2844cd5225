package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/** The plain form of a coroutine result: the value itself, or a failure holding its exception. */
public final class ResultForms {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}

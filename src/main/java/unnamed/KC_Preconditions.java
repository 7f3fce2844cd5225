package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class KC_Preconditions {
    /** Suspends the continuation for the given time. */
    public static Object delay(long millis, Continuation<Object> continuation) {
        return DelayKt.delay(millis, continuation);
    }
}

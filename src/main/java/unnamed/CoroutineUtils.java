package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CoroutineUtils {
    /**
     * Launches block in scope. Bit 1 of defaults leaves the context empty, bit 2 starts it the
     * default way.
     */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((defaults & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Runs block in context and suspends the continuation until it is done. */
    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Function2 block, Continuation<Object> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** A new scope of its own on the default dispatcher. */
    public static CoroutineScope createScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /** The int system property name, or def where it is unset (defaults: the mask of bounds left at 1..MAX_VALUE). */
    public static int systemProp(int def, int defaults, String name) {
        String value = System.getProperty(name);
        return value == null ? def : Integer.parseInt(value);
    }

    /** Throws a ParseException with the message unless the container input meets the condition. */
    public static void require(String message, boolean condition) throws ParseException {
        if (!condition) {
            throw new ParseException(message);
        }
    }

    /** Index of target in array[start, end), or -1. */
    public static int indexOf(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /** The value clamped to the int range. */
    public static int saturatedCast(long value) {
        return com.google.common.primitives.Ints.saturatedCast(value);
    }
}

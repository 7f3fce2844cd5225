package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend body of two arguments (receiver and continuation), as coroutine builders take it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}

package unnamed;

import kotlin.jvm.functions.Function3;

/** A function object of three arguments. */
public interface ThreeArgFunction<A, B, C, R> extends Function3<A, B, C, R> {
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback; implementors write either apply or invoke, and each calls the other. */
public interface Delegate extends Function1<Object, Object> {
    default Object apply(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}

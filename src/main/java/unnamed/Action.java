package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument callback; call() runs invoke(). */
public interface Action extends Function0<Object> {
    default Object call() {
        return invoke();
    }
}

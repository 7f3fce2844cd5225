/*
 * Runs the initializer at most once, on the first getValue call and under the object's lock, and
 * keeps its result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use, once. */
public final class LazyValue implements Lazy<Object> {
    private Function0<?> initializer;
    private volatile Object value;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            // Clearing the initializer marks the value as ready. If invoke throws, the initializer
            // stays set and the next getValue tries again.
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return initializer == null;
    }
}

package unnamed;

import java.io.Serializable;

/**
 * Context with no elements. Folding returns the initial value, lookups find nothing, and combining
 * returns the other context unchanged.
 */
public final class EmptyCoroutineContext implements lp, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object e(Object initial, qa0 operation) {
        return initial;
    }

    @Override
    public final jp i(kp key) {
        key.getClass();
        return null;
    }

    @Override
    public final lp m(kp key) {
        key.getClass();
        return this;
    }

    @Override
    public final lp g(lp context) {
        context.getClass();
        return context;
    }

    @Override
    public final int hashCode() {
        // Fixed hash 0. equals stays identity, so use the shared INSTANCE.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}

/*
 * Adapts a Delegate into a LiveData Observer: each value passed to onChanged goes to the delegate.
 * Through FunctionAdapter, the wrapper exposes that delegate for equality. LiveData finds its
 * registered observers by equality, so it treats wrappers of the same delegate as one observer,
 * for example when removing an observer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Pairs a Delegate with an integer kind. Equality, hashing, getFunctionDelegate and onChanged depend only on the
 * delegate. Kind picks a switch branch, but every branch, including default for kinds outside 0 to
 * 10, does the same thing.
 */
public final class ValueWrapper implements Observer, FunctionAdapter {
    /**
     * Never reassigned. A null delegate also makes onChanged throw NullPointerException, not just
     * equals and hashCode.
     */
    public final Delegate value;
    /**
     * Any int is accepted, because all the switches that read it behave alike.
     */
    public final int kind;

    /**
     * Neither argument is checked; both are stored as given.
     */
    public ValueWrapper(int kind, Delegate value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Equal to any object that is both Observer and FunctionAdapter whose getFunctionDelegate equals this delegate. Two
     * wrappers with different kinds but the same delegate therefore compare equal. Null or any
     * other type gives false. A null delegate throws NullPointerException once the type check
     * passes.
     */
    @Override
    public boolean equals(Object other) {
        // For example, wrappers (3, d) and (7, d) are equal both ways, and a wrapper equals itself
        // because its own getFunctionDelegate returns value.
        switch (this.kind) {
            case 0:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 1:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 2:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 3:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 4:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 5:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 6:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 7:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 8:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 9:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            case 10:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;

            default:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? this.value.equals(((FunctionAdapter) other).getFunctionDelegate())
                        : false;
        }
    }

    /**
     * Hashes only the delegate, which keeps it consistent with equals ignoring kind. A null
     * delegate throws here.
     */
    @Override
    public int hashCode() {
        // For example, wrappers (0, d) and (9, d) both return d.hashCode(), so they land in the
        // same hash bucket as equals requires.
        switch (this.kind) {
            case 0:
                return value.hashCode();

            case 1:
                return value.hashCode();

            case 2:
                return value.hashCode();

            case 3:
                return value.hashCode();

            case 4:
                return value.hashCode();

            case 5:
                return value.hashCode();

            case 6:
                return value.hashCode();

            case 7:
                return value.hashCode();

            case 8:
                return value.hashCode();

            case 9:
                return value.hashCode();

            case 10:
                return value.hashCode();

            default:
                return value.hashCode();
        }
    }

    /**
     * Returns the same delegate for every kind.
     */
    @Override
    public final Delegate getFunctionDelegate() {
        // equals on another wrapper calls this method, which is what lets wrappers of different
        // kinds compare equal.
        switch (this.kind) {
            case 0:
                return value;

            case 1:
                return value;

            case 2:
                return value;

            case 3:
                return value;

            case 4:
                return value;

            case 5:
                return value;

            case 6:
                return value;

            case 7:
                return value;

            case 8:
                return value;

            case 9:
                return value;

            case 10:
                return value;

            default:
                return value;
        }
    }

    /**
     * Forwards the argument unchanged to the delegate's invoke, whatever the kind.
     */
    @Override
    public final void onChanged(Object object) {
        // Runs on whichever thread calls it; LiveData dispatches observer updates on the main
        // thread.
        switch (this.kind) {
            case 0:
                value.invoke(object);
                return;

            case 1:
                value.invoke(object);
                return;

            case 2:
                value.invoke(object);
                return;

            case 3:
                value.invoke(object);
                return;

            case 4:
                value.invoke(object);
                return;

            case 5:
                value.invoke(object);
                return;

            case 6:
                value.invoke(object);
                return;

            case 7:
                value.invoke(object);
                return;

            case 8:
                value.invoke(object);
                return;

            case 9:
                value.invoke(object);
                return;

            case 10:
                value.invoke(object);
                return;

            default:
                value.invoke(object);
                return;
        }
    }
}

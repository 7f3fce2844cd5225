/*
 * Observer adapter that forwards each LiveData change to a delegate and exposes that delegate
 * through FunctionAdapter. typeId only sets the type the delegate is cast to and whether apply or
 * invoke is called. Codes 0, 1, 3 and 6 call apply on a ResultHandler, and codes 2, 4 and 5 call
 * invoke on their own types. Any other code calls invoke on the Delegate itself. equals and
 * hashCode both go by the delegate, so code that finds observers by equality treats two wrappers
 * around one delegate as one observer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

public final class TypedWrapper implements Observer, FunctionAdapter {
    public final int typeId;
    public final Delegate delegate;

    public TypedWrapper(int typeId, Delegate delegate) {
        this.typeId = typeId;
        this.delegate = delegate;
    }

    @Override
    public Delegate getFunctionDelegate() {
        return switch (typeId) {
            // The cast throws ClassCastException when the delegate does not have the type its code
            // expects.
            case 0 -> (ResultHandler) delegate;
            case 1 -> (ResultHandler) delegate;
            case 2 -> (MenuListener) delegate;
            case 3 -> (ResultHandler) delegate;
            case 4 -> (HomeObserver) delegate;
            case 5 -> (ConfigObserverLambda) delegate;
            case 6 -> (ResultHandler) delegate;
            default -> delegate;
        };
    }

    @Override
    public void onChanged(Object t) {
        switch (typeId) {
            // Each change value is passed on as received, including null.
            case 0 -> ((ResultHandler) delegate).apply(t);
            case 1 -> ((ResultHandler) delegate).apply(t);
            case 2 -> ((MenuListener) delegate).invoke(t);
            case 3 -> ((ResultHandler) delegate).apply(t);
            case 4 -> ((HomeObserver) delegate).invoke(t);
            case 5 -> ((ConfigObserverLambda) delegate).invoke(t);
            case 6 -> ((ResultHandler) delegate).apply(t);
            default -> (delegate).invoke(t);
        }
    }

    /**
     * Equal to any Observer FunctionAdapter that exposes the same delegate instance, whatever its typeId.
     * The comparison is by identity.
     */
    public boolean equals(Object object) {
        // The casts do not change the result, but a delegate of the wrong type for its code makes
        // equals throw ClassCastException.
        return switch (typeId) {
            case 0 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (ResultHandler) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            case 1 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (ResultHandler) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            case 2 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (MenuListener) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            case 3 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (ResultHandler) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            case 4 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (HomeObserver) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            case 5 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (ConfigObserverLambda) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            case 6 -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || (ResultHandler) delegate != ((FunctionAdapter) object).getFunctionDelegate());
            default -> !(!(object instanceof Observer) || !(object instanceof FunctionAdapter) || delegate != ((FunctionAdapter) object).getFunctionDelegate());
        };
    }

    public int hashCode() {
        return switch (typeId) {
            // Hashes by the delegate alone, so two wrappers around the same delegate also share a
            // hash code.
            case 0 -> ((ResultHandler) delegate).hashCode();
            case 1 -> ((ResultHandler) delegate).hashCode();
            case 2 -> ((MenuListener) delegate).hashCode();
            case 3 -> ((ResultHandler) delegate).hashCode();
            case 4 -> ((HomeObserver) delegate).hashCode();
            case 5 -> ((ConfigObserverLambda) delegate).hashCode();
            case 6 -> ((ResultHandler) delegate).hashCode();
            default -> (delegate).hashCode();
        };
    }
}

/*
 * Static helpers around the platform back-invocation dispatcher. register and unregister take
 * Object parameters and cast them, so passing other types throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static void registerCallback(Object object, Object object2) {
        ((OnBackInvokedDispatcher)object).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback)object2);
    }

    public static OnBackInvokedCallback createOnBackInvokedCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        // Wraps the runnable in a BackCallbackAdapter; a null runnable fails here rather than when
        // back is invoked.
        return new BackCallbackAdapter(1, runnable);
    }

    public static void unregisterCallback(Object object, Object object2) {
        ((OnBackInvokedDispatcher)object).unregisterOnBackInvokedCallback((OnBackInvokedCallback)object2);
    }
}

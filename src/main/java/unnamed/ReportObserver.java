/*
 * Observes a lifecycle and, on ON_CREATE, hands the host's platform back-invoked dispatcher to the
 * androidx back dispatcher that future holds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** On the activity's creation, gives its back dispatcher the platform back invoker (API 33). */
@RequiresApi(33)
public final class ReportObserver implements LifecycleEventObserver {
    public final ResultFuture future;
    public final HostActivity host;

    public ReportObserver(ResultFuture future, HostActivity host) {
        this.future = future;
        this.host = host;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_CREATE acts, so later events such as ON_START or ON_RESUME never set the
        // dispatcher again.
        if (event == Lifecycle.Event.ON_CREATE) {
            future.dispatcher.setOnBackInvokedDispatcher(host.getOnBackInvokedDispatcher());
        }
    }
}

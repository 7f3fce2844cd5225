/*
 * Runs one of several activity-bound jobs, chosen by an integer kind, behind the Action interface.
 * Kind 0 reports the activity as fully drawn. Kind 1 pairs a kind-0 task with the activity's
 * report executor in a DelegatedFlow. Kind 2 registers a new holder as an observer. Kind 3 builds
 * a view-model factory from the application, the activity and the intent extras. Any other kind
 * builds a result future and, on API 33 and later, hooks it up on the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class ActivityCallbackTask implements Action {
    public final int kind;
    public final HostActivity host;

    public ActivityCallbackTask(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0: {
                this.host.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            case 1: {
                return new DelegatedFlow(this.host.reportExecutor, new ActivityCallbackTask(this.host, 0));
            }
            case 2: {
                ViewModelStoreHolder holder = new ViewModelStoreHolder();
                this.host.getComponentHost().getRegistry().observers.add(holder);
                return holder;
            }
            case 3: {
                Application app = this.host.getApplication();
                HostActivity host = this.host;
                Intent intent = host.getIntent();
                // A missing intent gives null extras rather than a failure.
                Bundle bundle = intent != null ? intent.getExtras() : null;
                return new StateViewModelFactory(app, host, bundle);
            }
            default: {
                ResultFuture future = new ResultFuture(new ActivityReporter(this.host, 0));
                // Below API 33 the future is returned with no observer or posted runnable attached
                // to it.
                if (Build.VERSION.SDK_INT >= 33) {
                    Looper main = Looper.getMainLooper();
                    Looper looper = Looper.myLooper();
                    boolean same = CommonUtils.areEqual(looper, main);
                    // Off the main thread the setup is posted to the main looper. On the main
                    // thread the observer is added to the lifecycle registry at once.
                    if (!same) {
                        new Handler(Looper.getMainLooper()).post(new BackInvokerRunnable(this.host, future));
                    } else {
                        this.host.lifecycleRegistry.addObserver(new ReportObserver(future, this.host));
                    }
                }
                return future;
            }
        }
    }

    @Override
    public final Object invoke() {
        // invoke and call run the same switch, so either entry point gives the same result for a
        // given kind.
        return call();
    }
}

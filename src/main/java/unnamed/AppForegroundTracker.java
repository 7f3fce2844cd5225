/*
 * Counts activity resumes for a process-wide lifecycle owner, reached through the single INSTANCE,
 * and forwards the first resume to its LifecycleRegistry as ON_RESUME.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AppForegroundTracker implements LifecycleOwner {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean pendingResume = true;
    public boolean pendingPause = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final l5 dispatchResumeTask = new l5(28, this);
    public final ActivityInitListener initListener = new ActivityInitListener(this);

    /**
     * Only the 0-to-1 transition acts. If pendingResume is set, ON_RESUME goes out once and the
     * flag is cleared. Otherwise a queued dispatchResumeTask is cancelled on handler, which must
     * be set by then.
     */
    public final void dispatchResume() {
        ++resumedCount;
        if(resumedCount == 1) {
            if(pendingResume) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pendingResume = false;
                return;
            }
            handler.removeCallbacks(dispatchResumeTask);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }
}

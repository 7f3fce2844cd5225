/*
 * Forwards each started and resumed activity to the shared AppForegroundTracker, which counts
 * started activities and handles resumes.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;

/** Counts the process's started and resumed activities for AppForegroundTracker as they are reported. */
public final class ActivityInitListener implements ReportFragment.ActivityInitializationListener {
    public final AppForegroundTracker tracker;

    public ActivityInitListener(AppForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        tracker.startedCount++;
        // ON_START goes out only when the count first rises to 1 while a pause is pending;
        // clearing the flag stops another ON_START until it is set again.
        if (tracker.startedCount == 1 && tracker.pendingPause) {
            tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            tracker.pendingPause = false;
        }
    }

    @Override
    public void onResume() {
        tracker.dispatchResume();
    }
}

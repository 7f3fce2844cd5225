package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * A posted task; kind 28 sends AppForegroundTracker's pause once no activity is resumed, then its
 * stop once none is started.
 */
public final class l5 implements Runnable {
    public final int kind;
    public final Object target;

    public l5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AppForegroundTracker tracker = (AppForegroundTracker) target;
        if (tracker.resumedCount == 0) {
            tracker.pendingResume = true;
            tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (tracker.startedCount == 0 && tracker.pendingResume) {
            tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            tracker.pendingPause = true;
        }
    }
}

package unnamed;

import android.os.Handler;

public final class AppForegroundTracker implements jm0 {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean pendingResume = true;
    public boolean pendingPause = true;
    public final lm0 registry = new lm0(this);
    public final l5 dispatchResumeTask = new l5(28, this);
    public final q20 initListener = new q20(this);

    public final void dispatchResume() {
        ++resumedCount;
        // Only the step from zero to one resumed matters. The first time, ON_RESUME is sent. After
        // that, a pending dispatchResumeTask is cancelled.
        if(resumedCount == 1) {
            if(pendingResume) {
                registry.d(am0.ON_RESUME);
                pendingResume = false;
                return;
            }
            handler.removeCallbacks(dispatchResumeTask);
        }
    }

    @Override
    public final lm0 e() {
        return registry;
    }
}

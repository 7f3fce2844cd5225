/*
 * Delivers a group task's success to its group callback, reading the current task and callback
 * when it runs. If onSuccess throws, that throwable goes to onError with the flag true. If onError
 * also throws, the failure is only logged.
 */
package unnamed;

import org.xutils.common.Callback;
import org.xutils.common.task.AbsTask;
import org.xutils.common.util.LogUtil;

public final class CallbackRunnable implements Runnable {
    public final GroupTask task;

    public CallbackRunnable(GroupTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AbsTask task = this.task.currentTask;
        Callback.GroupCallback groupCallback = this.task.groupCallback;
        // With no group callback set, running this does nothing.
        if (groupCallback != null) {
            try {
                groupCallback.onSuccess(task);
            } catch (Throwable innerEx) {
                try {
                    groupCallback.onError(task, innerEx, true);
                } catch (Throwable ex) {
                    LogUtil.e(ex.getMessage(), ex);
                }
            }
        }
    }

}

package unnamed;

import org.xutils.common.Callback;
import org.xutils.common.task.AbsTask;

/** One task of a task group and the callback of its group. */
public final class GroupTask {
    public final AbsTask currentTask;
    public final Callback.GroupCallback groupCallback;

    public GroupTask(AbsTask currentTask, Callback.GroupCallback groupCallback) {
        this.currentTask = currentTask;
        this.groupCallback = groupCallback;
    }
}

package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Builds live data from suspending blocks. */
public class BaseLayout {
    /** A RunnerTask that runs the source's block on the main thread while observed, 5 s grace after the last observer. */
    public static RunnerTask start(FlowSource source) {
        RunnerTask task = new RunnerTask();
        task.setHolder(new BlockRunner(task, source.block, 5000L,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)))));
        return task;
    }
}

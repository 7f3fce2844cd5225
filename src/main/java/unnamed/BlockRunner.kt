package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a RunnerTask's block in [scope] while the task is observed (androidx BlockRunner). */
class BlockRunner(
    val liveData: RunnerTask,
    val block: suspend (Any?) -> Unit,
    val timeoutInMs: Long,
    val scope: CoroutineScope,
) {
    var cancellationJob: Job? = null
    var runningJob: Job? = null

    fun onDone() {
        liveData.holder = null
    }
}

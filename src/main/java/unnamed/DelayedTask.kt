package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Cancels a BlockRunner's running job when its task has had no observer for the timeout. */
class DelayedTask(
    private val holder: BlockRunner,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(holder.timeoutInMs)
        if (!holder.liveData.hasActiveObservers()) {
            holder.runningJob?.cancel(null)
            holder.runningJob = null
        }
    }
}

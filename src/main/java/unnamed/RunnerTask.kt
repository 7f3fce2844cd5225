/*
 * Starts the holder's runner when an observer becomes active and schedules a delayed cancel when
 * none remain; if holder is null, both callbacks do nothing.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A LiveData that runs its block while observed (androidx CoroutineLiveData). */
class RunnerTask : MediatorLiveData<Any?>() {

    var holder: BlockRunner? = null

    override fun onActive() {
        super.onActive()
        val holder = this.holder
        if (holder != null) {
            // Becoming active again cancels any pending delayed cancel, so the running block
            // continues and is not restarted.
            holder.cancellationJob?.cancel(null)
            holder.cancellationJob = null
            if (holder.runningJob == null) {
                holder.runningJob = holder.scope.launch(block = TaskHolderBlock(holder, null, 3))
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        val holder = this.holder
        if (holder != null) {
            // Only one delayed cancel may be pending at a time; a second onInactive without an
            // onActive in between throws IllegalStateException.
            if (holder.cancellationJob == null) {
                holder.cancellationJob = holder.scope.launch(
                    Dispatchers.Main.immediate,
                    block = DelayedTask(holder, null, 2),
                )
                return
            }
            error("Cancel call cannot happen without a maybeRun")
        }
    }

    suspend fun awaitTasks() {
    }
}

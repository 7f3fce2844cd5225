package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RunnerTask : ObservableValue() {

    lateinit var tasks: TaskList
    var holder: TaskHolder? = null

    /**
     * With tasks queued, this only calls SourceLink.update and leaves the holder untouched.
     */
    public override fun run() {
        val iterator = tasks.iterator() as TaskListIterator
        if (iterator.hasNext()) {
            (iterator.next() as Map.Entry<*, *>).value!!
            SourceLink.update()
            return
        }
        val holder = this.holder
        if (holder != null) {
            (holder.cancellationJob as Job?)?.cancel(null)
            holder.cancellationJob = null
            // A running job is never launched twice.
            if (holder.runningJob == null) {
                holder.runningJob = (holder.scope as CoroutineScope).launch(block = TaskHolderBlock(holder, null, 3))
            }
        }
    }

    public override fun cancel() {
        val iterator = tasks.iterator() as TaskListIterator
        if (iterator.hasNext()) {
            (iterator.next() as Map.Entry<*, *>).value!!
            SourceLink.update()
            return
        }
        val holder = this.holder
        if (holder != null) {
            // Only one cancellation may be pending; a second cancel throws IllegalStateException.
            if (holder.cancellationJob == null) {
                holder.cancellationJob = (holder.scope as CoroutineScope).launch(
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

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The running job of a BlockRunner: runs the block on its task, then drops the runner. */
class TaskHolderBlock(
    private val holder: BlockRunner,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.block(holder.liveData)
        holder.onDone()
    }
}

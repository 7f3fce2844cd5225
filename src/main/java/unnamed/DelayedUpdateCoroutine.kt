package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class DelayedUpdateCoroutine(
    private val owner: SceneProgressFragment,
    private var request: PlayingState?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateRequest()
        loadProgram()
    }

    suspend fun updateRequest() {
        owner.getSceneViewModel().elapsedSeconds()
        withTimeoutOrNull(2000L) {
            owner.getSceneViewModel()
        }
    }

    suspend fun loadProgram() {
        // Does nothing when no path is queued.
        val current = owner.pathQueue.value ?: return
        val updated = current.copy()
        // The offset is set on the copy, not on the queued value, and the copy is what gets saved.
        updated.backwardOffset = owner.getSceneViewModel().elapsedSeconds()
        updated.savePlaying()
    }

}

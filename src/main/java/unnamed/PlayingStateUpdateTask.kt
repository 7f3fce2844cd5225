package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Starts the scene progress model on a newly queued path. */
class PlayingStateUpdateTask(
    private val fragment: SceneProgressFragment,
    private val state: PlayingState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getSceneViewModel().initByProgram(state)
    }
}

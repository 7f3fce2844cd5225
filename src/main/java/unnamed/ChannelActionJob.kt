package unnamed

import android.widget.Toast
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies launched from [SceneProgressFragment], selected by [swType]:
 *   1        -> show "this channel has no replay", then close the menu
 *   2        -> retry every 200 ms until the focus view takes the focus
 *   9 and up -> once the fragment is resumed, show its message, if any
 *   others   -> close the menu
 */
class ChannelActionJob(
    val scene: SceneProgressFragment,
    val swType: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(scene: SceneProgressFragment, completion: Continuation<*>?, swType: Int) : this(scene, swType)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val h = MenuState.MENU

        when (swType) {
            0, 3, 4, 5, 6, 7, 8 -> {
                MenuCoordinator.closeDialogs(scene.requireActivity(), h)
            }
            1 -> {
                Toast.makeText(scene.requireActivity(), "这个频道没有回放", Toast.LENGTH_SHORT).show()
                MenuCoordinator.closeDialogs(scene.requireActivity(), h)
            }
            2 -> {
                // The loop ends only when focus is taken or the coroutine is cancelled; delay is
                // where cancellation takes effect.
                while (!scene.binding.waitingBar.requestFocus()) {
                    delay(200L)
                }
            }
            else -> {
                // Suspends until the lifecycle is resumed, so the message is read at resume time.
                // Negative types also land here.
                scene.lifecycle.withResumed {
                    val message = scene.getSceneViewModel().message
                    if (!message.isNullOrBlank()) {
                        Toast.makeText(scene.requireActivity(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return Unit
    }
}

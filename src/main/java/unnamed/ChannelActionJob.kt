package unnamed

import android.widget.Toast
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine bodies launched from [SceneProgressFragment], selected by [swType]:
 *   1        -> show "this channel has no replay", then open the menu
 *   2        -> retry every 200 ms until the focus view takes the focus
 *   9 and up -> once the fragment is resumed, show its message, if any
 *   others   -> open the menu
 */
class ChannelActionJob(
    val scene: SceneProgressFragment,
    val swType: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val h = ListingOrigin.MENU

        when (swType) {
            0, 3, 4, 5, 6, 7, 8 -> {
                ScreenNavigator.navigate(scene.currentContextHolder(), h)
            }
            1 -> {
                Toast.makeText(scene.requireActivityContext(), "这个频道没有回放", Toast.LENGTH_SHORT).show()
                ScreenNavigator.navigate(scene.currentContextHolder(), h)
            }
            2 -> {
                // The loop ends only when focus is taken or the coroutine is cancelled; delay is
                // where cancellation takes effect.
                while (!scene.binding.focusView.requestFocus()) {
                    delay(200L)
                }
            }
            else -> {
                // Suspends until the lifecycle is resumed, so the message is read at resume time.
                // Negative types also land here.
                scene.lifecycleRegistry.withResumed {
                    val message = scene.screenState().message
                    if (!message.isNullOrBlank()) {
                        Toast.makeText(scene.requireActivityContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return Unit
    }
}

/*
 * Under the fragment's discountActive mutex, and only once it is resumed, calls moveBy on the
 * scene view model and, when smooth, resets progressSeconds to the last synced position.
 */
package unnamed

import androidx.lifecycle.withResumed
import kotlinx.coroutines.sync.withLock

class DelayedProgressCoroutine(
    private val presenter: SceneProgressFragment,
    private val startValue: Int,
    private val smooth: Boolean
) {

    suspend fun run() {
        val p = presenter

        p.discountActive.withLock {
            p.withResumed {
                // Integer division: a startValue of 45 moves by 2, and anything below 20 moves by
                // 0.
                p.getSceneViewModel().moveBy(startValue / 20)

                if (smooth) {
                    val viewModel = p.getSceneViewModel()
                    viewModel.progressSeconds = viewModel.lastSyncedPosition
                }
            }
        }
    }
}

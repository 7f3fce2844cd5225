package unnamed

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LifecycleDelayTask(
    private val mode: Int,
    private val host: PlayUriFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Mode 0 clears the status after 1 s; any other mode plays the default after 500 ms.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            delay(1000)
            host.getSettingsViewModel().playerState.value = null
        }else {
            delay(500)
            // runs right away when already resumed, otherwise waits for RESUMED
            host.lifecycle.withResumed {
                PlayUriFragment.playDefault(host)
            }
        }
    }

}

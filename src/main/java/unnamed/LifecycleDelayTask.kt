package unnamed

import androidx.lifecycle.withResumed
import kotlinx.coroutines.delay

class LifecycleDelayTask(
    private val mode: Int,
    private val host: HostScreen,
) {
    /**
     * Mode 0 clears the error after 1 s; any other mode plays the default after 500 ms.
     */
    suspend fun run() {
        if (mode == 0) {
            delay(1000)
            host.viewModel.errorFlow.value = null
        }else {
            delay(500)
            // runs right away when already resumed, otherwise waits for RESUMED
            host.lifecycle.withResumed {
                playDefault(host)
            }
        }
    }

}

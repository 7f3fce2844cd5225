/*
 * Pushes HlsProxy's network optimization progress into the manager's optimizationProgress every
 * half second, until the calling coroutine is cancelled or Int.MAX_VALUE rounds pass.
 */
package unnamed

import com.evdatra.middleware.HlsProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressPoller(
    private val owner: HlsProxyManager
) {
    suspend fun invoke(scope: CoroutineScope) {
        repeat(Int.MAX_VALUE) {
            val progress = HlsProxy.INSTANCE.getNetworkOptimizationProgress()
            owner.optimizationProgress.emit(progress)
            // Poll every 500 ms.
            delay(500L)
        }
    }
}

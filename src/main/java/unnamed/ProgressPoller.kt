package unnamed

import com.evdatra.middleware.HlsProxy

class ProgressPoller(
    private val owner: NetworkOptimizationModel
) {
    suspend fun invoke(scope: vp) {
        repeat(Int.MAX_VALUE) {
            val progress = HlsProxy.getNetworkOptimizationProgress()
            owner.optimizationProgress.emit(progress)
            // Poll every 500 ms.
            kq.h(500L)
        }
    }
}

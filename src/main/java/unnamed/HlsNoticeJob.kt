package unnamed

import android.util.Log
import com.evdatra.middleware.HlsProxy

class HlsNoticeJob {

    /**
     * Loops up to Int.MAX_VALUE times, waiting 500 ms before each notice() call.
     */
    suspend fun invokeSuspend(proxyScope: CoroutineScope2) {
        var i = 0
        while (i < Int.MAX_VALUE) {
            Log.d("NovaCastHLSProxy.notice", "<<<<<<<< Prepare to call notice() >>>>>>>>")
            // The first pass skips this check. Later passes reapply ALIYUN with the default uri
            // order while it is current and the scope is active.
            if (i > 0 && CoroutineBuilders.isActive(proxyScope)) {
                val pt = ConfigRepository.currentProvider
                if (pt == Protocol.ALIYUN) {
                    Log.d("NovaCastHLSProxy.notice", "Proxy has resolved the stream issue.")
                    ConfigRepository.switchProvider(Protocol.ALIYUN, UriOrder.DEFAULT_URIS_ORDER)
                }
            }
            Delays.delayMillis(500L)
            HlsProxy.INSTANCE.notice()
            Log.d("NovaCastHLSProxy.notice", "Proxy daemon finds streaming is blocking.")
            i++
        }
    }

}

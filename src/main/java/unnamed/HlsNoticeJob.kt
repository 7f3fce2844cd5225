/*
 * Runs an endless loop that calls the HLS proxy's notice() every 500 ms. From the second pass on,
 * while proxyScope is still active and the current protocol is ALIYUN, it first reports that
 * protocol as sick with the default uri order.
 */
package unnamed

import android.util.Log
import com.evdatra.middleware.HlsProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HlsNoticeJob {

    suspend fun invokeSuspend(proxyScope: CoroutineScope) {
        var i = 0
        while (i < Int.MAX_VALUE) {
            Log.d("NovaCastHLSProxy.notice", "<<<<<<<< Prepare to call notice() >>>>>>>>")
            // Pass 0 only notices. The sick report depends on proxyScope, which is cancelled
            // separately from the coroutine running this loop.
            if (i > 0 && proxyScope.isActive) {
                val pt = SwitchersHolder.currentProtocol
                if (pt == Protocol.ALIYUN) {
                    Log.d("NovaCastHLSProxy.notice", "Proxy has resolved the stream issue.")
                    SwitchersHolder.sendSick(Protocol.ALIYUN, UriOrderingMode.DEFAULT_URIS_ORDER)
                }
            }
            delay(500L)
            HlsProxy.INSTANCE.notice()
            Log.d("NovaCastHLSProxy.notice", "Proxy daemon finds streaming is blocking.")
            i++
        }
    }

}

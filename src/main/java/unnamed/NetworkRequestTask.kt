/*
 * Runs one of three network jobs picked by mode. Mode 0 fetches a BasicConfig from url. Mode 1
 * polls a scan-code request every 3 s until a WechatInfo arrives and emits it to
 * WechatEvents.infoFlow. Any other mode fetches a list from an https url. Modes 0 and 2 turn
 * failures into a null result, while mode 1 reports each error and keeps going until it succeeds
 * or is cancelled.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

class NetworkRequestTask(
    private val mode: Int,
    private val url: String?
) {
    suspend fun run(): Any? {
        when (mode) {
            0 -> {
                try { 
                    // A null url makes url!! throw, which the catch below reports before returning
                    // null.
                    val substance = BasicConfigApi(url!!, AppContext.orderData).execute() as BasicConfig?
                    val active = substance != null && substance.isActive()
                    Log.d("BasicConfigJob", "UpdateBasicConfig> from : $url, active: $active")
                    return substance 
                }catch(cause: Exception) {
                    Log.e("BasicConfigJob", "UpdateBasicConfig> Error: ${cause.message}", cause)
                    HeartInfoReporter.reportError(cause)
                    return null 
                }
            }
            1 -> {
                // poll until the scan result is available
                while (true) {
                    try {
                        val qrUrlRequest = ApiRequest2(
                            url = url,
                            type = ApiType.SCAN_CODE
                        )
                        val d: WechatInfo? = qrUrlRequest.execute() as WechatInfo?
                        if (d != null) {
                            Log.d("ConsumerQRCEvent", "Wechat info api result: ${d.code}, ${d.url}")
                            WechatEvents.infoFlow.emit(d)
                            break
                        }
                        delay(3000)
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (cause: Exception) {
                        HeartInfoReporter.reportError(cause)
                    }
                }
                // Unit marks completion, as distinct from the null returned by the other modes.
                return Unit
            }
            else -> {
                if (url == null) { return null }
                // Any scheme other than https, including http, returns null without sending a
                // request.
                if (!url.startsWith("https://")) {
                    return null
                }
                try {
                    val job = WxSubsRequest(url)
                    // A reply that is not a List throws ClassCastException, which the catch turns
                    // into null.
                    val list = job.execute() as List<*>?
                    return list
                } catch (cause: Exception) {
                    return null
                }
            }
        }
    }
}

/*
 * Handles values collected from a flow in one of three ways, chosen by the constructor's type.
 * Type 0 copies an order event's id into AppContext.orderData, and type 1 uploads a string to the
 * debug URL. Any other type reloads menu and EPG data. Every branch does nothing once the scope is
 * no longer active. The reload starts two downloads at once on the IO dispatcher and awaits both
 * while holding DownloadTasks.lock, so emit suspends the upstream flow until both finish.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * type decides what emitted values must be: 0 expects OrderEvent?, 1 a String, anything else a
 * BasicConfig. A mismatched value fails the cast.
 */
class EpgLoader(
    private val scope: CoroutineScope,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(type) {
            0 -> {
                val it = value as OrderEvent?
                if(scope.isActive) {
                    // While offline the current order id is left unchanged.
                    if(!NetworkUtils.isNetworkAvailable(AppContext.getContext())) return
                    Log.d("test", "observed order id event. ${it ?: null.toString()}")
                    // A null event clears the stored id. Each assignment runs only when the value
                    // differs, so a repeated id writes nothing.
                    if(it != null) {
                        if(AppContext.orderData != it.orderId)
                            AppContext.orderData = it.orderId
                    } else {
                        if(AppContext.orderData != null)
                            AppContext.orderData = null
                    }
                }
            }
            1 -> {
                val content: String = value as String
                if(scope.isActive) {
                    val uri: Uri = Uri.parse(HeartInfoReporter.initDebugUrl)
                    // Any exception from building the client or uploading is logged and not
                    // rethrown, so collection carries on with the next value.
                    try {
                        val client = UploadClient(uri.toString())
                        Log.d("HeartInfo", """Upload info to "${uri}": $content""")
                        client.upload(content, 1000, 1000)
                    } catch (e: Exception) {
                        Log.e("HeartInfo", """Upload info to "${uri}" failed.""", e)
                    }
                }
            }
            else -> {
                val data: BasicConfig = value as BasicConfig

                if(scope.isActive) {
                    // firstOrNull yields null when nothing is cached yet, and a null config always
                    // forces the reload below.
                    val defaultConfig: MixTvMenuData? = DownloadTasks.defaultFlow.replayCache.firstOrNull()
                    val epgConfig = DownloadTasks.epgFlow.replayCache.firstOrNull()
                    // Skip reloading when nothing forces it and both configs already have content
                    if(!data.isActive() &&
                        defaultConfig != null && !defaultConfig.assortList.isEmpty() &&
                        epgConfig != null && !epgConfig.programMap.isEmpty())
                        return


                    // Both downloads start before either is awaited, so they run concurrently.
                    // Missing URL lists become empty lists rather than failing.
                    withContext(Dispatchers.IO) {
                        val program = async { DownloadTasks.downloadMenuUris(data.menuUrls ?: emptyList()) }
                        val details = async { DownloadTasks.registerEpg(data.epgUrls ?: emptyList(), data.epgSum) }
                        // Other code that takes DownloadTasks.lock waits until both results are
                        // in.
                        DownloadTasks.lock.withLock {
                            Pair(program.await(), details.await())
                        }
                    }

                    Log.d("MenuJob", "epg uris: ${data.epgUrls?.joinToString(", ") ?: null.toString()}")

                }
            }
        }
    }

}

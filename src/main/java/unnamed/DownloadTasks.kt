/*
 * Holds shared replaying flows for menu and EPG data, plus helpers that try a list of URIs in
 * order on the IO dispatcher and stop at the first success. registerEpg first checks the newest
 * replayed EPG and skips downloading when its summary matches. Both helpers return false when no
 * URI succeeds.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object DownloadTasks {
    val menuDataFlow = MutableSharedFlow<MixTvMenuData>(replay = 2)
    val menuFlow = MutableSharedFlow<Boolean>(replay = 2)
    /**
     * Keeps the last six EPG emissions, but registerEpg only reads the newest one.
     */
    val epgDataFlow = MutableSharedFlow<EpgData>(replay = 6)

    val defaultFlow = menuDataFlow
    val epgFlow = epgDataFlow

    val lock = Mutex()
    var epgRegistry: Job? = null

    suspend fun registerEpg(list: List<String>, s: String?): Boolean {
        // A null or blank summary is only reported and logged, and execution still continues to
        // the download loop.
        if (s == null || s.isBlank()) {
            val e: java.lang.IllegalStateException =
                IllegalStateException("Register epg filed is null.")
            HeartInfoReporter.reportException(e)
            Log.e("MenuJob", e.message, e)
        }

        val summary = epgFlow.replayCache.lastOrNull()?.summary
        val programMap = epgFlow.replayCache.lastOrNull()?.programMap

        // a previous EPG is only usable when both its summary and its data are present
        val hasCache = programMap != null && !programMap.isEmpty() && summary != null && !summary.isBlank()

        // With a usable cached EPG whose summary equals s, no download happens and true is
        // returned.
        if (hasCache && summary == s) {
            HeartInfoReporter.upload("EPG_DOWNLOADED", "old summary equal to new summary.", false)
            return true
        }

        for (uri in list) {
            if (withContext(Dispatchers.IO) { EpgDownloader.download(list, s, uri) }) {
                return true
            }
        }

        return false
    }

    suspend fun downloadMenuUris(list: List<String>): Boolean {
        // An empty list returns false without logging anything.
        if (list.isEmpty()) {
            return false
        }

        Log.d("MenuJob", "menu uris: ${list.joinToString(", ")}")

        for (uri in list) {
            if (withContext(Dispatchers.IO) { MenuDownloader.download(uri) }) {
                return true
            }
        }

        return false
    }
}

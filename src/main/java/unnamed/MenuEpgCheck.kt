package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

/** Downloads the config's menu and EPG side by side; the pair says which of them loaded. */
class MenuEpgCheck(
    private val config: BasicConfig,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, Boolean> {
        val menu = scope.async { DownloadTasks.downloadMenuUris(config.menuUrls ?: emptyList()) }
        val epg = scope.async { DownloadTasks.registerEpg(config.epgUrls ?: emptyList(), config.epgSum) }
        return DownloadTasks.lock.withLock { Pair(menu.await(), epg.await()) }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

// Mode 0 checks the target's plain item list, any other mode checks its keyed item list.
class FlowCheckContinuation(
    val source: BasicConfig,
    val mode: Int
) : suspend (CoroutineScope) -> Boolean {

    /**
     * A missing list makes the check return false without downloading.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        when (mode) {
            0 -> {
                val items = source.menuUrls ?: return false
                return DownloadTasks.downloadMenuUris(items)
            }

            else -> {
                // Every mode other than 0, negatives included, takes this keyed path.
                val items = source.epgUrls ?: return false
                return DownloadTasks.registerEpg(items, source.epgSum)
            }
        }
    }

}

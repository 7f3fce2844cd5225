package unnamed

import kotlinx.coroutines.CoroutineScope

// Mode 0 checks the target's plain item list, any other mode checks its keyed item list.
class FlowCheckContinuation(
    val source: CheckTarget,
    val mode: Int
) : suspend (CoroutineScope) -> Boolean {

    /**
     * A missing list makes the check return false without calling ItemChecker.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        when (mode) {
            0 -> {
                val items = source.plainItems ?: return false
                return ItemChecker.checkItems(items)
            }

            else -> {
                // Every mode other than 0, negatives included, takes this keyed path.
                val items = source.keyedItems ?: return false
                return ItemChecker.checkKeyedItems(items, source.itemKey)
            }
        }
    }

}

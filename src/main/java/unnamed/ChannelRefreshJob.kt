/*
 * Waits half a second, then calls the container's refresh callback with the stored refresh id, if
 * a callback is set. Because the class is itself a suspending function of a scope, an instance can
 * be launched directly as a coroutine body. A separate routine reconnects billing while holding
 * the purchase-flow lock.
 */
package unnamed

import android.util.Log
import com.evdatra.menu.ui.tvmenu.ChannelContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.withLock

class ChannelRefreshJob(
    private val container: ChannelContainer,
    private val refreshId: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(container: ChannelContainer, refreshId: Int, completion: Continuation<*>?) : this(container, refreshId)

    override suspend fun invoke(scope: CoroutineScope) = refresh()

    internal suspend fun refresh() {
        delay(500L)
        container.getRefreshRelated()?.invoke(refreshId)
    }

    internal suspend fun connectBilling() {
        Log.d("GoogleBillClientJob", ">>> Do Connect Task <<<")
        val connect = BillingManager.purchaseFlow

        connect.withLock {
            try {
                BillingManager.reconnect()
            } catch (e: Exception) {
                Log.e("GoogleBillClientJob", e.message, e)
                HeartInfoReporter.reportError(BillingException(1, e))
            }

            // Runs even after a failed reconnect, and still holds the lock.
            BillingManager.restorePurchases()
        }
    }
}

package unnamed

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Coroutine body with two variants:
 *   kind 0 -> collects [AppContext.events] while holding [CollectorLock.mutex]
 *   kind 1 -> launches a Google subscription flow via BillingManager:
 *     1. fails with BillingException(6, NullPointerException) if the billing client is not available
 *     2. launches the subscription flow if the billing client is ready, else the purchase flow;
 *        fails with BillingException(3, "BillingResponse: <code>, <message>") on a non-OK result
 *     3. records the order with AppLogger ("from" -> "google play")
 */
class GoogleBillSubscribeJob private constructor(
    val kind: Int,
    private val activity: Activity?,
    private val id: String?,
    private val subscriptionType: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(activity: Activity, id: String, subscriptionType: Int) : this(1, activity, id, subscriptionType)

    constructor() : this(0, null, null, 0)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // The lock is held for the whole collection, so another kind-0 job waits until this
            // collection ends.
            0 -> CollectorLock.mutex.withLock {
                AppContext.events.collect(EventCollector(3))
            }
            else -> {
                // A disconnected client fails before any flow launches or any order is recorded.
                if (!BillingManager.isConnected()) {
                    throw BillingException(6, NullPointerException("_googleBillClient is not available."))
                }
                val result = if (BillingManager.billingClient.requireBillingClient().isReady) {
                    // The only kind-1 constructor requires both arguments, so these non-null
                    // assertions cannot fail.
                    BillingManager.launchSubscriptionFlow(id!!, activity!!, subscriptionType)
                } else {
                    BillingManager.launchPurchaseFlow(id!!, activity!!)
                } as BillingResult
                Log.d("GoogleBillClientJob", "startGoogleSubscribe result: $result")
                val responseCode = result.responseCode
                // Any non-zero code fails the job, so the order is uploaded only after a zero
                // code.
                if (responseCode != 0) {
                    throw BillingException(3, "BillingResponse: $responseCode, ${result.debugMessage}")
                }
                val obj = JSONObject()
                obj.put("from", "google play")
                HeartInfoReporter.upload("GOOGLE_ORDER", obj.toString(), true)
                Unit
            }
        }
    }
}

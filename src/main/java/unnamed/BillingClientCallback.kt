package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Connection state of a new Google billing client: on a successful setup the helper keeps the
 * client; listener gets whether setup succeeded, timeout runs when the service disconnects.
 */
class BillingClientCallback(
    private val helper: BillingClientHelper,
    private val listener: (Boolean) -> Unit,
    private val client: BillingClient,
    private val timeout: () -> Unit
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        val ok = result.responseCode == BillingClient.BillingResponseCode.OK
        if (ok) helper.billingClient = client
        listener(ok)
    }

    override fun onBillingServiceDisconnected() {
        timeout()
    }
}

package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SubscriptionDialogTask(
    private val fragment: SubscriptionHomeFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The Firebox app without Google Play services opens the web purchase page and
                // returns before any Google purchase starts.
                if (NetworkUtils.isFireboxApp(fragment.requireContext()) && !NetworkUtils.isGooglePlayServicesAvailable(AppContext.getContext())) {
                    fragment.setLoadingDialogVisible(true)
                    val dialogContext = fragment.requireContext()
                    NetworkUtils.openWebPage(dialogContext)
                    fragment.setLoadingDialogVisible(false)
                    return
                }
                val activity = fragment.requireActivity()
                // The purchase (kind 2) starts once the activity is resumed.
                activity.lifecycleScope.launch {
                    activity.withResumed { fragment.lifecycleScope.launch(block = SubscriptionDialogTask(fragment, 2)) }
                }
            }
            1 -> {
                // Waits one second before dismissing and clearing the dialog state.
                delay(1000L)
                fragment.pendingDialog?.dismiss()
                fragment.pendingDialog = null
            }
            else -> {
                // The loading dialog is hidden once launchPurchase returns.
                fragment.setLoadingDialogVisible(true)
                val activity = fragment.requireActivity()
                val category = fragment.purchaseRequest
                BillingManager.launchSubscriptionFlow(category.id, activity, category.value)
                fragment.setLoadingDialogVisible(false)
            }
        }
    }
}

package unnamed

import androidx.lifecycle.lifecycleScope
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
                // On Android TV with no network, this shows only the network dialog and returns
                // before any purchase coroutine starts.
                if (UriUtils.isAndroidTv(fragment.requireContext()) && !UriUtils.hasNetwork(AppContext.context())) {
                    fragment.setLoadingDialogVisible(true)
                    val dialogContext = fragment.requireContext()
                    UriUtils.showNetworkDialog(dialogContext)
                    fragment.setLoadingDialogVisible(false)
                    return
                }
                val activity = fragment.requireActivity()
                val handler = StateHandler(fragment, 2)
                activity.lifecycleScope.launch(
                    block = MultiCaseCoroutine(activity, dispatcherOrDefault(), handler, null, 0)
                )
            }
            1 -> {
                // Waits one second before dismissing and clearing the dialog state.
                delay(1000L)
                fragment.dialog?.dismiss()
                fragment.dialogState.value = null
            }
            else -> {
                // The loading dialog is hidden once launchPurchase returns.
                fragment.setLoadingDialogVisible(true)
                val activity = fragment.requireActivity()
                val category = fragment.subscriptionCategory
                BillingManager.launchPurchase(activity, category.id, category.value)
                fragment.setLoadingDialogVisible(false)
            }
        }
    }
}

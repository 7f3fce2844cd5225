/*
 * Runs one of three subscription steps chosen by kind. Kind 0 calls the offline handler behind the
 * loading dialog when a TV has no network; otherwise it waits until the activity is resumed and
 * then starts kind 2 in the fragment's scope. Kind 1 dismisses the pending dialog after one
 * second. Any other kind opens the billing connection for the fragment's purchase request behind
 * the loading dialog.
 */
package unnamed

import android.app.Activity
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
                if (NetworkUtils.isTvDevice(AppContext.getContext()) && !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    fragment.setLoadingDialogVisible(true)
                    val dialogContext = fragment.requireContext()
                    QrCodeUtils.handleOffline(dialogContext as Activity)
                    fragment.setLoadingDialogVisible(false)
                    // Returning here keeps the purchase step from starting while offline.
                    return
                }
                val activity = fragment.requireActivity()
                // The purchase (kind 2) starts once the activity is resumed.
                activity.lifecycleScope.launch {
                    activity.withResumed { fragment.lifecycleScope.launch(block = SubscriptionDialogTask(fragment, 2)) }
                }
            }
            1 -> {
                delay(1000L)
                // Clearing the field after dismissing means a later run finds null and does
                // nothing.
                fragment.pendingDialog?.dismiss()
                fragment.pendingDialog = null
            }
            else -> {
                fragment.setLoadingDialogVisible(true)
                val activity = fragment.requireActivity()
                val category = fragment.purchaseRequest
                BillingManager.startConnection(activity, category.id, category.value)
                fragment.setLoadingDialogVisible(false)
            }
        }
    }
}

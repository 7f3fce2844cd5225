package unnamed

import android.util.Log
import android.widget.TextView
import com.evdatra.jupiterpurchase.SubscriptionHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Which casts apply depends on type. A wrong argument type throws ClassCastException.
 */
class SubscriptionFocusJob(
    private val target: Any,
    private val activity: Any,
    private val type: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Type 0: target is a NetworkCheckViewModel and activity a message it logs as FAILED.
        if (type == 0) {
            val viewModel: NetworkCheckViewModel =
                target as NetworkCheckViewModel
            val message: String = activity as String
            withContext(Dispatchers.Main) {
                viewModel.logEntries.update(BillingErrorEvent(message, LoadStatus.FAILED))
            }
            // Waits 100 ms after the entry is posted on the main thread.
            delay(100L)
            return Unit
        } else {
            // Any other type: both arguments are SubscriptionHomeActivity.
            Log.d("SubscriptionHomeAct", "BackPress to dismiss exit fragment")
            MenuCoordinator.closeDialogs(target as SubscriptionHomeActivity, MenuState.EXIT)
            val fragment = (activity as SubscriptionHomeActivity).supportFragmentManager.findFragmentByTag(
                "com.jupiter.purchase.SubscriptionHomeFragment"
            )
            if (fragment != null) {
                val fragment: SubscriptionHomeFragment = fragment as SubscriptionHomeFragment
                val isTv = NetworkUtils.isTvDevice(AppContext.getContext())
                val focused = fragment.focusedView
                // On TV the focused option takes focus. Elsewhere every option is deselected first,
                // leaving only the focused option selected.
                if (isTv) {
                    focused?.requestFocus()
                } else {
                    for (optionView in fragment.optionViews) {
                        (optionView as TextView).isSelected = false
                    }
                    focused?.isSelected = true
                }
                return Unit
            }
            // Null means the subscription fragment was not found.
            return null
        }
    }
}

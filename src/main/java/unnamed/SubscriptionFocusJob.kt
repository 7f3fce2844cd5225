package unnamed

import android.util.Log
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
        // Type 0: target is a NetworkCheckViewModel and activity is the scene id string.
        if (type == 0) {
            val viewModel: NetworkCheckViewModel =
                target as NetworkCheckViewModel
            val sceneId: String = activity as String
            withContext(Dispatchers.Main) {
                viewModel.checkScene(sceneId)
            }
            // Waits 100 ms after the check is posted on the main thread.
            delay(100L)
            return Unit
        } else {
            // Any other type: both arguments are SubscriptionHomeActivity.
            Log.d("SubscriptionHomeAct", "BackPress to dismiss exit fragment")
            SceneNavigator.dismiss(target as SubscriptionHomeActivity, SceneState.EXIT)
            val fragment = (activity as SubscriptionHomeActivity).supportFragmentManager.findFragmentByTag(
                "com.jupiter.purchase.SubscriptionHomeFragment"
            )
            if (fragment != null) {
                val fragment: SubscriptionHomeFragment = fragment as SubscriptionHomeFragment
                val isTv = NetworkUtils.isTvDevice(AppContext.current())
                val binding = fragment.binding
                // On TV the binding takes focus. Elsewhere every option is deselected first,
                // leaving only the binding selected.
                if (isTv) {
                    binding?.requestFocus()
                } else {
                    for (optionView in fragment.optionViews) {
                        optionView.isSelected = false
                    }
                    binding?.isSelected = true
                }
                return Unit
            }
            // Null means the subscription fragment was not found.
            return null
        }
    }
}

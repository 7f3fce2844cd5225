package unnamed

import androidx.lifecycle.lifecycleScope
import com.evdatra.jupiterpurchase.SubscriptionHomeActivity
import kotlinx.coroutines.launch

/** Callbacks of SubscriptionHomeActivity: kind 0 handles BACK, kind 1 observes the view model's config. */
class HomeObserver(private val activity: SubscriptionHomeActivity, private val kind: Int) : Delegate {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            // BACK never leaves the screen; it only closes the exit fragment.
            activity.lifecycleScope.launch { SubscriptionFocusJob(activity, activity, 1)() }
        } else if ((value as BasicConfig?)?.isActive() == true) {
            activity.returnIntent?.let { activity.startActivity(it) }
            activity.finishAfterTransition()
        }
        return Unit
    }
}

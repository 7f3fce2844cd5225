package unnamed

import android.app.Activity

/** Purchase settings; [checker] tells whether the user already holds an active subscription. */
object PurchaseConfig {
    val checker = Checker()

    class Checker {
        fun isSubscribed(activity: Activity): Boolean = ConfigRepository.getEpgSource()?.isActive() == true
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Fetches user_notify.php's notifications when the home starts and keeps them in AppContext, whose flow HomeModel follows. */
object BootNotifications {
    @JvmStatic
    fun load(scope: CoroutineScope) = scope.launch {
        val items = runCatching { ApiRequest(1).execute() }.getOrNull()
        AppContext.setNotifications(items)
        AppContext.notificationsFlow.value = items
    }
}

package unnamed

import android.util.Log
import org.json.JSONObject
import java.util.LinkedList

/**
 * Publishes the menu items, new notifications, the exit menu built from the config, and a
 * visibility flag, each through an ObservableValue.
 */
class HomeModel : CloseableManager() {
    var config: PlayingState? = null

    private val menuData = ObservableValue<Any?>()
    val menuDataFlow = menuData

    // notification
    private val notificationItems = ObservableValue<Any?>()
    val notificationItemsFlow = notificationItems

    // 防重记录
    private val shownNotifications = HashSet<Any?>()

    // 退出弹窗
    private val exitMenu = ObservableValue<Any?>()
    val exitMenuFlow = exitMenu

    private val visibleFlag = ObservableValue<Boolean>(false)
    val visibleFlagFlow = visibleFlag

    init {
        CoroutineUtils.launch(ViewModelScopes.scopeOf(this)) {
            UserState.get(javaClass) {
                menuItemsState.collect {
                    menuData.value = it
                }
            }
            ConfigRepository.configFlow.collect { config ->
                visibleFlag.value = false
                parseExitMenu(config)
            }
            // Each collect suspends until its flow completes, so this starts only after the config
            // collection above has returned.
            ConfigRepository.notificationsFlow.collect { items ->
                if (items == null || items.isEmpty()) {
                    // Returning here skips only this emission. Collection continues with the next
                    // list.
                    return@collect
                }
                loadNotifications()
            }
        }
    }

    private suspend fun loadNotifications() {
        // This is the same set object as shownNotifications, not a copy, so titles added below
        // persist for the life of this model.
        val copy = shownNotifications
        try {
            val freshNotification = ApiRequest.AppConfigApi(1).execute()
            if (freshNotification == null) {
                return
            }
            if (freshNotification.isEmpty()) {
                Log.d(TAG, "==> Fresh notification is empty.")
                return
            }
            val shownSet = AppContext.shownSet()
            // Drops any item whose title appears in the stored shown set or was already published
            // by this model.
            val filterItems = freshNotification.filter { item ->
                !(shownSet + copy).contains(item.title)
            }
            if (filterItems.isEmpty()) {
                Log.d(TAG, "==> passed notification is empty.")
                return
            }
            notificationItems.value = filterItems
            val destination = filterItems.map { item ->
                item.title
            }
            // Titles are recorded only after the list is published, so a later fetch filters them
            // out.
            copy.addAll(destination)
        } catch (e: Exception) {
            // a failed request or a malformed response leaves the notifications as they are
        }
    }

    /**
     * Expects an object with a "title" string and a "link" array of [name, src] pairs. Any missing
     * part sets exitMenu to null.
     */
    private fun parseExitMenu(config: BasicConfig) {
        val notiItem = config.notificationJson
        if (notiItem == null) {
            exitMenu.value = null
            return
        }
        try {
            Log.d(TAG, "==> BasicConfig.notiItem = $notiItem")
            val itemNoti = JSONObject(notiItem)
            val title = try { itemNoti.getString("title") } catch (e: Exception) { null }
            if (title == null) {
                exitMenu.value = null
                return
            }
            val items = LinkedList<MenuLink>()
            val rs = try { itemNoti.getJSONArray("link") } catch (e: Exception) { null }
            if (rs == null) {
                exitMenu.value = null
                return
            }
            val count = rs.length()
            if (count <= 0) {
                exitMenu.value = null
                return
            }
            Log.d(TAG, "==> items count of on exit menu is $count")
            for (p in 0 until count) {
                val link = try { rs.getJSONArray(p) } catch (e: Exception) { null }
                // Entries that aren't arrays of at least two elements, or whose first two values
                // can't be read as strings, are skipped one by one.
                if (link == null || link.length() < 2) {
                    continue
                }
                val linkName = try { link.getString(0) } catch (e: Exception) { null }
                if (linkName == null) {
                    continue
                }
                val linkSrc = try { link.getString(1) } catch (e: Exception) { null }
                if (linkSrc == null) {
                    continue
                }
                items.add(MenuLink(linkName, linkSrc))
            }
            // When every entry was skipped, the menu is cleared, so an ExitMenu never holds an
            // empty list.
            if (items.isEmpty()) {
                exitMenu.value = null
                return
            }
            exitMenu.value = ExitMenu(title, items)
        } catch (t: Exception) {
            Log.e(TAG, "==> some mistake occurred when accepting notification item.", t)
            HeartInfoReporter.reportError(t)
            exitMenu.value = null
        }
    }

    companion object {
        private const val TAG = "HomeModel"
    }
}

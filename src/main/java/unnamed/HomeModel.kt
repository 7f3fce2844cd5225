package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.LinkedList

/**
 * Publishes the menu items, new notifications, the exit menu built from the config, and a
 * visibility flag, each through a MutableLiveData.
 */
class HomeModel : ViewModel() {
    @JvmField
    var config: PlayingState? = null

    private val menuData = MutableLiveData<Any?>()
    @JvmField
    val menuDataFlow = menuData

    // notification
    private val notificationItems = MutableLiveData<Any?>()
    val notificationItemsFlow = notificationItems

    // 防重记录
    private val shownNotifications = HashSet<String>()

    // 退出弹窗
    private val exitMenu = MutableLiveData<Any?>()
    val exitMenuFlow = exitMenu

    /** Set when a config names a version above the installed one; HomeActivity then opens the upgrade screen. */
    @JvmField
    val shouldUpgrade = MutableLiveData<Boolean>()

    private val visibleFlag = MutableLiveData<Boolean>(false)
    val visibleFlagFlow = visibleFlag

    init {
        // Each collect runs in its own coroutine: these flows never complete.
        viewModelScope.launch {
            DownloadTasks.defaultFlow.collect {
                menuData.value = it
            }
        }
        viewModelScope.launch {
            ConfigRepository.configState.collect { config ->
                if (config == null) return@collect
                if (config.versionCode > NetworkUtils.getVersionCode(AppContext.getContext())) shouldUpgrade.value = true
                visibleFlag.value = config.subscribeVisible
                parseExitMenu(config)
            }
        }
        viewModelScope.launch {
            AppContext.notificationsFlow.collect { items ->
                if (items == null || (items as List<*>).isEmpty()) {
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
            val freshNotification = ApiRequest(1).execute() as List<MenuLink>?
            if (freshNotification == null) {
                return
            }
            if (freshNotification.isEmpty()) {
                Log.d(TAG, "==> Fresh notification is empty.")
                return
            }
            val shownSet = AppContext.getNotifiedIds()
            // Drops any item whose title appears in the stored shown set or was already published
            // by this model.
            val filterItems = freshNotification.filter { item ->
                !(shownSet + copy).contains(item.id)
            }
            if (filterItems.isEmpty()) {
                Log.d(TAG, "==> passed notification is empty.")
                return
            }
            notificationItems.value = filterItems
            val destination = filterItems.map { item ->
                item.id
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

/*
 * Drives the app start by loading config in viewModelScope as soon as the model is built. The
 * load's result is null on success or a LaunchFailure subtype naming the failed stage. It checks
 * server maintenance, then tries config uris, then menu entries, running each step on
 * Dispatchers.Default through StepRunner and writing a status text to configState. The constructor
 * also registers the host parsed from MediaFactoryHub.baseUrl.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LaunchModel : ViewModel() {

    val configState = MutableLiveData<String?>()
    /**
     * This is the same object as configState, not a copy or a read-only view.
     */
    val configFlow = configState
    /** The start's config load; MainActivityLauncher acts on its result. */
    val loading: Deferred<LaunchFailure?>

    init {
        // Started at construction with the default start mode, so callers only await the result
        // and never start the load themselves.
        loading = viewModelScope.async { loadMenuConfig() }

        // An exception from parsing or registering the base url is reported and swallowed, so the
        // model is still built.
        try {
            val uri = Uri.parse(MediaFactoryHub.baseUrl)
            if (uri != null) {
                HostRegistry.findHost(uri)?.let { HostRegistry.INSTANCE.addHost(it) }
            }
        } catch (e: Exception) {
            HeartInfoReporter.reportException(e)
        }
    }

    suspend fun loadMenuConfig(): LaunchFailure? {
        Log.d("LaunchModel", "Maintenace status receiving ........")
        val status = withContext(
            Dispatchers.Default,
            StepRunner(ResultHolder(40, "连接服务器/4"), MaintenanceCheck())
        ) as BillingErrorEvent
        // A ServerMessageStatus here means maintenance, so the load stops with a MaintenanceResult
        // that carries that status.
        val msg = status.second as ServerStatus?
        if (msg is ServerMessageStatus) {
            configState.value = "连接服务器失败"
            Log.d("LaunchModel", "Status of server maintenance is false")
            return MaintenanceResult("服务器维护中", msg)
        }

        Log.d("LaunchModel", "Config uris: ${listOf(AppInitializer.configUrl).joinToString(", ")}")
        val configResult = ConfigModel()
        // The candidate list holds only configUrl, so this loop runs once. ConfigUriLoader gets
        // configResult and the index together.
        val uris = listOf(AppInitializer.configUrl).toMutableList()
        configResult.value = uris
        val uriCount = uris.size

        // Try each config uri until one yields menu entries
        var entries: Collection<*>? = null
        for (index in 0 until uriCount) {
            Log.d("LaunchModel", "正在进行初始化 ..... ")
            val result = withContext(
                Dispatchers.Default,
                StepRunner(
                    ResultHolder(32, "正在进行初始化 ${index + 1}/3"),
                    ConfigUriLoader(configResult, index, 0)
                )
            ) as BillingErrorEvent
            // first is used as a success flag. A failed step, or one with no menuUrls, waits 300
            // ms and moves to the next index.
            if (result.first as Boolean) {
                val menuConfig = result.second as BasicConfig?
                val loaded = menuConfig?.menuUrls
                if (loaded != null && !loaded.isEmpty()) {
                    entries = loaded
                    Log.d("LaunchModel", "Config has been loaded. menu entries: ${loaded.joinToString(", ")}")
                    break
                }
            }
            delay(300L)
        }

        // Reached when no uri produced menuUrls, including when every step failed.
        if (entries == null || entries.isEmpty()) {
            Log.d("LaunchModel", "Can not receive any config in correct time.")
            configState.value = "初始化失败"
            return InitFailedResult("初始化失败", null)
        }

        val menuList = entries.toMutableList()
        // configResult.value is replaced by the menu entries before the mode-1 steps, which
        // receive it together with each index.
        configResult.value = menuList
        val menuCount = menuList.size

        // Try each menu entry until a non-empty program list is loaded
        var menuLoaded = false
        for (index in 0 until menuCount) {
            val result = withContext(
                Dispatchers.Default,
                StepRunner(
                    ResultHolder(32, "正在加载节目单 ${index + 1}/2"),
                    ConfigUriLoader(configResult, index, 1)
                )
            ) as BillingErrorEvent
            if (result.first as Boolean) {
                val programs = result.second as MixTvMenuData?
                if (programs != null && !programs.assortList.isNullOrEmpty()) {
                    menuLoaded = true
                    break
                }
            }
            delay(300L)
        }

        if (!menuLoaded) {
            configState.value = "节目单加载失败"
            return MenuFailedResult("节目单加载失败", null)
        }
        configState.value = "成功加载节目单"
        Log.d("LaunchModel", "First menu has been created.")
        // null is the success signal for whoever awaits loading.
        return null
    }
}

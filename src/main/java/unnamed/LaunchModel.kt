package unnamed

import android.net.Uri
import android.util.Log

class LaunchModel : CloseableManager() {

    val configState = MessageChannel<String?>()
    val configFlow = configState

    init {
        // Loading starts as soon as the model is created. Host registration below runs without
        // waiting for it.
        CoroutineBuilders.launch(ScopesKt.scopeOf(this)) { loadMenuConfig() }

        try {
            val uri = Uri.parse(BaseUrl.address)
            if (uri != null) {
                HostRegistry.findHost(uri)?.let { HostRegistry.addHost(it) }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    suspend fun loadMenuConfig(): Any? {
        Log.d("LaunchModel", "Maintenace status receiving ........")
        val status = CoroutineBuilders.switchContext(
            DispatcherProvider.defaultDispatcher,
            StepRunner(WorkTimeoutCoroutine(40, "连接服务器/4"), MaintenanceCheck(1, null), null)
        ) as DialogMessage
        // ServerMessageStatus means the server is under maintenance, and loading stops there.
        val msg = status.second as ServerStatus?
        if (msg is ServerMessageStatus) {
            configState.update("连接服务器失败")
            Log.d("LaunchModel", "Status of server maintenance is false")
            return MaintenanceResult("服务器维护中", msg)
        }

        Log.d("LaunchModel", "Config uris: ${UriConfig.uris().joinToString(", ")}")
        // ConfigLoadStep reads its input from configResult by index. The uri list must be stored
        // here before step 0 runs.
        val configResult = ResultHolder<Collection<*>?>()
        val uris = UriConfig.uris().toMutableList()
        configResult.value = uris
        val uriCount = uris.size

        // Try each config uri until one yields menu entries
        var entries: Collection<*>? = null
        // Each attempt has its own timeout. A failure or empty result moves on to the next uri
        // after a 300 ms pause.
        for (index in 0 until uriCount) {
            Log.d("LaunchModel", "正在进行初始化 ..... ")
            val result = CoroutineBuilders.switchContext(
                DispatcherProvider.defaultDispatcher,
                StepRunner(
                    WorkTimeoutCoroutine(32, "正在进行初始化 ${index + 1}/3"),
                    ConfigLoadStep(configResult, index, null, 0),
                    null
                )
            ) as DialogMessage
            if (result.first as Boolean) {
                val menuConfig = result.second as MenuConfig?
                val loaded = menuConfig?.entries
                if (loaded != null && !loaded.isEmpty()) {
                    entries = loaded
                    Log.d("LaunchModel", "Config has been loaded. menu entries: ${loaded.joinToString(", ")}")
                    break
                }
            }
            Delays.delayMillis(300L)
        }

        // An empty collection counts as failure, the same as no result.
        if (entries == null || entries.isEmpty()) {
            Log.d("LaunchModel", "Can not receive any config in correct time.")
            configState.update("初始化失败")
            return InitFailedResult("初始化失败", null)
        }

        val menuList = entries.toMutableList()
        // The menu entries replace the uri list, so step 1 indexes into the entries.
        configResult.value = menuList
        val menuCount = menuList.size

        // Try each menu entry until a non-empty program list is loaded
        var menuLoaded = false
        for (index in 0 until menuCount) {
            val result = CoroutineBuilders.switchContext(
                DispatcherProvider.defaultDispatcher,
                StepRunner(
                    WorkTimeoutCoroutine(32, "正在加载节目单 ${index + 1}/2"),
                    ConfigLoadStep(configResult, index, null, 1),
                    null
                )
            ) as DialogMessage
            // Only a non-empty program list counts as success.
            if (result.first as Boolean) {
                val programs = result.second as ProgramList?
                if (programs != null && !programs.items.isEmpty()) {
                    menuLoaded = true
                    break
                }
            }
            Delays.delayMillis(300L)
        }

        if (!menuLoaded) {
            configState.update("节目单加载失败")
            return MenuFailedResult("节目单加载失败", null)
        }
        configState.update("成功加载节目单")
        Log.d("LaunchModel", "First menu has been created.")
        // Null signals success. Every failure path returns a result object and posts a message to
        // configState.
        return null
    }
}

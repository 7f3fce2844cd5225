package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

//    Check basic config
//    Check menu and epg
//    Check living test entries

class HomeStatusChecker(private val model: NetworkCheckViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.logMessage("NWTHomeModel", "Start get BasicConfig.")
        var basicStatus: LoadStatus = LoadStatus.IDLE
        var menuStatus: LoadStatus = LoadStatus.IDLE
        var epgStatus: LoadStatus = LoadStatus.IDLE
        val toStatus = Callback2(10)

        suspend fun checkBasicConfig(): BasicConfig? {
            ConfigRepository.load(AppInitializer.configUrl)
            // Each change is published as a fresh snapshot of all three statuses, so observers
            // always see a consistent triple.
            basicStatus = LoadStatus.UNKNOWN
            model.progressState.update(Triple(basicStatus, menuStatus, epgStatus))
            val config = ConfigRepository.getEpgSource()
            basicStatus = toStatus(config != null) as LoadStatus
            model.logMessage("NWTHomeModel", "    BasicConfig checking status: $basicStatus.")
            model.progressState.update(Triple(basicStatus, menuStatus, epgStatus))
            return config
        }

        suspend fun checkMenuStatus(config: BasicConfig) {
            model.logMessage("NWTHomeModel", "Start get menu status.")
            val unknown = LoadStatus.UNKNOWN
            menuStatus = unknown
            // Menu and EPG come from the same IO call, so both are marked unknown together.
            epgStatus = unknown
            model.progressState.update(Triple(basicStatus, menuStatus, epgStatus))
            // The result must be a Pair of Booleans, menu first and EPG second, or the casts
            // throw.
            val result = withContext(Dispatchers.IO, MenuEpgCheck(config, null)) as Pair<*, *>
            val menuOk = result.first as Boolean
            val epgOk = result.second as Boolean
            menuStatus = toStatus(menuOk) as LoadStatus
            epgStatus = toStatus(epgOk) as LoadStatus
            model.logMessage("NWTHomeModel", "Menu checking status: $menuStatus, epg checking status: $epgStatus.")
            model.progressState.update(Triple(basicStatus, menuStatus, epgStatus))
        }

        suspend fun checkLivingEntries() {
            model.logMessage("NWTHomeModel", "Start download living test entries.")
            // The download gets 60 seconds; on timeout the list is null and no entries are
            // published or checked.
            val list = withTimeoutOrNull(60000L) { BackwardLoader.downloadLivingTests(model) } as List<LabelEntryPair>?
            model.logMessage("NWTHomeModel", "Finished download living test entries.")
            if (list == null) {
                model.logMessage("NWTHomeModel", "Get living check entries is failed.")
                return
            }
            model.reportState.update(list)
            list.forEach { entry ->
                model.measureSpeed(entry.label, entry.entry)
            }
        }

        val config = checkBasicConfig()
        // Without a basic config the menu and EPG statuses stay IDLE, but the living entries are
        // still checked.
        if (config != null) {
            checkMenuStatus(config)
        }
        checkLivingEntries()
        model.logMessage("NWTHomeModel", ">>>>>>> checking finished <<<<<<")
    }
}

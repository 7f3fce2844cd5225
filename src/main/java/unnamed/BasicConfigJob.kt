/*
 * A background job body chosen by an integer case: it runs a repeating config refresh, a one-time
 * server status check, a picture pick from local storage, or a long collection of the heartbeat
 * queue, config state or app events. Each call to invoke runs exactly one of these bodies. The
 * companion holds the shared job handle and the order checker, and the checker's flag is set
 * before app events are collected.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Instances can be passed wherever a suspend (CoroutineScope) -> Any? block is expected, such as
 * launch; any caseId outside 0 to 4 falls through to app event collection.
 */
class BasicConfigJob(val caseId: Int) : suspend (CoroutineScope) -> Any? {

    // Each case id runs a different job body.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseId) {
        0 -> checkServerStatus()
        1 -> updateConfigLoop(scope)
        2 -> collectLoggerEvents(scope)
        3 -> updateAfterDelay(scope)
        4 -> fetchPictures()
        else -> collectAppEvents()
    }

    suspend fun updateConfigLoop(scope: CoroutineScope) {
        // A scope that is already cancelled skips even the first update.
        if (!scope.isActive) return

        var basicConfigStatus: Boolean
        logStart()
        // The first update's result picks the first wait, so a failed start is retried quickly.
        basicConfigStatus = BackwardLoader.basicConfigUpdate()

        while (true) {
            // A successful update waits 300000 ms (five minutes) before the next one, and a failed
            // update retries after 2000 ms.
            if (basicConfigStatus) {
                Log.i("BasicConfigJob", "---- basic config status: true, interval: 300000")
                delay(300000L)
            } else {
                Log.i("BasicConfigJob", "---- basic config status: false, interval: 2000")
                delay(2000L)
            }

            // The loop is checked after each wait, so a cancelled scope stops before another
            // update is started.
            if (!scope.isActive) break

            logStart()
            basicConfigStatus = BackwardLoader.basicConfigUpdate()
        }
    }

    /**
     * Both a null status and any exception fall back to BasicConfigResult(null), logged as status
     * true.
     */
    suspend fun checkServerStatus(): Any {
        Log.d("BasicConfigJob", "Do maintenance checking.")
        val result: Any = try {
            // The fetch runs on the IO dispatcher; a result that is not a ServerStatus throws
            // ClassCastException, which the catch below turns into the fallback result.
            val code = withContext(Dispatchers.IO) { MenuCoroutine().fetchStatus(ApiRequest(5)) } as ServerStatus?
            if (code != null) {
                Log.d("BasicConfigJob", "1, Server status: ${code is BasicConfigResult}")
                code
            } else {
                HeartInfoReporter.reportException(IOException("Can not receive server status in time."))
                Log.d("BasicConfigJob", "2, Server status: true")
                BasicConfigResult(null)
            }
        } catch (e: Exception) {
            HeartInfoReporter.reportException(e)
            Log.e("BasicConfigJob", "2, Server status: true", e)
            BasicConfigResult(null)
        }
        return result
    }

    suspend fun collectLoggerEvents(scope: CoroutineScope) {
        // This suspends while the heartbeat queue is collected, and each item goes to the
        // EpgLoader collector.
        HeartInfoReporter.heartBeatQueue.collect(EpgLoader(scope, 1))
    }

    /**
     * The three download flows drop their replayed values after a 500 ms wait and before
     * collection starts, so the first config loads menu and EPG again.
     */
    suspend fun updateAfterDelay(scope: CoroutineScope) {
        delay(500L)
        if (!scope.isActive) return

        DownloadTasks.menuDataFlow.resetReplayCache()
        DownloadTasks.menuFlow.resetReplayCache()
        DownloadTasks.epgDataFlow.resetReplayCache()
        val configStatus = ConfigRepository.configState
        // The collector is attached only after the caches are cleared, so it sees only config
        // states emitted from then on.
        configStatus.collect(EpgLoader(scope, 2))
    }

    fun logStart() {
        Log.i("BasicConfigJob", "---- Start Basic Config Updating Job ---- ")
        // The Android ID is read again on every call.
        Log.i("BasicConfigJob", "---- androidID: ${NetworkUtils.getAndroidId(AppContext.getContext())}")
    }

    suspend fun fetchPictures(): Any? {
        val dir = AppInstallUtils.getStorageDir(AppContext.getContext(), "start_backgrounds")
        if (dir == null) {
            Log.d("PicturesCatch", "Can not resolve: start_backgrounds")
            return null
        } else {
            Log.d("PicturesCatch", "Fetch pictures from $dir")
            // File.list returns null when the path is not a readable directory.
            val names = dir.list()
            if (names == null) {
                Log.d("PicturesCatch", "$dir is null")
                return null
            } else {
                val files = names.map { dir.resolve(it) }

                if (files.isEmpty()) {
                    Log.d("PicturesCatch", "$dir is empty")
                    return null
                } else {
                    // The file is picked at random and read fully into memory, and its bytes are
                    // the job's result.
                    val anyFile = files.random()
                    Log.d("PicturesCatch", "data file: ${anyFile.absoluteFile}")
                    return anyFile.readBytes()
                }
            }
        }
    }

    suspend fun collectAppEvents() {
        orderChecker.isChecked = true
        AppContext.events.collect(EventCollector(3))
    }

    companion object {
        /** The running config refresh job; a new one cancels the previous. */
        @JvmField
        var job: Job? = null

        /** Checked once the order events are being collected, so that collection starts once. */
        @JvmField
        val orderChecker = OrderChecker()
    }

    /**
     * The flag is volatile, so a write from one thread is visible to readers on other threads.
     */
    class OrderChecker {
        @Volatile
        var isChecked = false
    }
}

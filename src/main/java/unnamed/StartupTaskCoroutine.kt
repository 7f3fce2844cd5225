/*
 * Groups startup steps that run in coroutines: a delayed state update on the home activity, timed
 * loading of the basic config and the menu, and launching the local HLS proxy. The config and menu
 * loaders catch exceptions, report them and return null. They upload their elapsed time after
 * either a success or a caught exception. downloadMenu also publishes its outcome through
 * DownloadTasks' shared flows, so collectors receive the menu data and a success flag.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.withResumed
import com.evdatra.middleware.HlsProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class StartupTaskCoroutine {

    suspend fun disconnectAfterDelay(owner: HomeActivity, target: HomeActivity) {
        // The update is due 30 seconds after the last event. If that event was 40 seconds ago,
        // delayMs is -10000 and the wait is skipped.
        val deadline = owner.getLastEvent().timestamp + 30_000L
        val delayMs = deadline - System.currentTimeMillis()

        if (delayMs > 0) {
            delay(delayMs)
        }

        // withResumed suspends until owner is resumed and only then calls updateState on target.
        owner.withResumed {
            target.updateState(1)
        }
    }

    suspend fun loadVirtualRegister(s: String): BasicConfig? {
        val startTime = System.currentTimeMillis()
        var config: BasicConfig? = null

        try {
            config = withContext(Dispatchers.IO) { ConfigRepository.load(s) }
            if (config != null) {
                Log.d("BasicConfigJob", "Virtual register use: $s")

                HeartInfoReporter.initDebugUrl
            }
        } catch (e: Exception) {
            val msg = "Update basic config failed: ${e.message} \n ${e.stackTraceToString()}"
            Log.e("BasicConfigJob", msg, e)
            HeartInfoReporter.reportException(IOException(msg, e))
        }

        // Whole seconds by integer division, so 1999 ms is reported as 1.
        val duration = (System.currentTimeMillis() - startTime) / 1000

        val msg = "Download BasicConfig $s uses time: ${duration} seconds"
        Log.d("BasicConfigJob", msg)
        HeartInfoReporter.upload("VIRTUAL_REG", msg, false)

        return config
    }

    suspend fun startServer(androidId: String, versionCode: Long, file: File) {
        val ip = "127.0.0.1"
        val httpPort = HlsProxyLauncher.httpPort
        val httpsPort = HlsProxyLauncher.httpsPort

        Log.d(
            "HLSProxyLauncher",
            "startServer( ip = \"$ip\", httpPort = $httpPort, httpsPort = $httpsPort, androidID = \"$androidId\", versionCode = \"$versionCode\", buffPath = ${file.absolutePath}"
        )

        HlsProxy.INSTANCE.startserver(
            ip,
            httpPort,
            httpsPort,
            androidId,
            versionCode.toString(),
            file.absolutePath
        )

        // The call returns only after a 100 ms pause following startserver.
        delay(100)
    }

    suspend fun downloadMenu(s: String): MixTvMenuData? {
        val startTime = System.currentTimeMillis()
        var menu: MixTvMenuData? = null

        try {
            menu = MenuLoader(s).load()
            // The menu data is emitted before the true flag, so both replay caches hold the new
            // result.
            DownloadTasks.menuDataFlow.emit(menu)
            DownloadTasks.menuFlow.emit(true)
        } catch (e: Exception) {
            Log.d("MenuJob", "download menu failed")
            HeartInfoReporter.reportException(e)
            // On failure only false is emitted on menuFlow. menuDataFlow is left unchanged and
            // null is returned.
            DownloadTasks.menuFlow.emit(false)
        }

        val duration = (System.currentTimeMillis() - startTime) / 1000
        val msg = "Download menu: $s uses time: ${duration} seconds"
        Log.d("MenuJob", msg)
        HeartInfoReporter.upload("MENU_DOWNLOAD", msg, false)

        return menu
    }

}

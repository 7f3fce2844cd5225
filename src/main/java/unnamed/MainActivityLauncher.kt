package unnamed

import android.util.Log
import com.evdatra.tv.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class MainActivityLauncher(private val mainActivity: MainActivity) {
    suspend fun launch(scope: CoroutineScope) {
        mainActivity.launchMutex.withLock {
            val state = mainActivity.viewModel.loadMenuConfig()
            if (state == null) {
                AppLogger.flush()
                mainActivity.startAcceleratorPlugins()
            } else {
                Log.d("MainRootActivity", "Launching preparing failed: ${state.reason}")
                AppLogger.flush()
                when (state) {
                    is RedirectFailure -> mainActivity.routeToDeviceActivity(state.payload as RouteTarget)
                    is NetworkFailure -> Toaster.show(mainActivity, "M")
                    is ConnectivityFailure -> Toaster.show(mainActivity, "C")
                }
            }
            mainActivity.setupProtocols()
            delay(500L)
            scope.launch {
                mainActivity.restartRouting()
            }
        }
    }
}

/*
 * Runs the main activity's startup once preparation has finished, holding the activity's mutex so
 * that launches do not overlap.
 */
package unnamed

import android.util.Log
import android.widget.Toast
import com.evdatra.tv.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class MainActivityLauncher(private val mainActivity: MainActivity) {
    suspend fun launch(scope: CoroutineScope) {
        mainActivity.mutex.withLock {
            // A null result means preparation succeeded, and the accelerator plugins start; any
            // non-null result is logged and handled by its type, while AppContext is initialized
            // either way.
            val state = mainActivity.viewModel.loading.await()
            if (state == null) {
                AppContext.initialize()
                mainActivity.startAcceleratorPlugins()
            } else {
                Log.d("MainRootActivity", "Launching preparing failed: ${state.reason}")
                AppContext.initialize()
                when (state) {
                    is MaintenanceResult -> mainActivity.routeToDeviceActivity(state.payload as ServerStatus)
                    is MenuFailedResult -> Toast.makeText(mainActivity, "M", Toast.LENGTH_LONG).show()
                    is InitFailedResult -> Toast.makeText(mainActivity, "C", Toast.LENGTH_LONG).show()
                }
            }
            // the basic config refresh (AddressFetchTask(0) starts BasicConfigJob(1))
            CoroutineUtils.launch(CoroutineUtils.createScope(), null, null, AddressFetchTask(2, null, 0), 3)
            mainActivity.setupProtocols()
            delay(500L)
            // restartRouting runs in its own coroutine, so the mutex is released without waiting
            // for routing to finish.
            scope.launch {
                mainActivity.restartRouting()
            }
        }
    }
}

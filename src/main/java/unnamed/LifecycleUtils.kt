package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

/** Lifecycle helpers for screens. */
object LifecycleUtils {
    /** A LiveData that collects [flow] on the main thread while observed (androidx asLiveData). */
    @JvmStatic
    fun asLiveData(flow: Flow<*>): RunnerTask {
        val liveData = RunnerTask()
        val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        liveData.holder = BlockRunner(liveData, { task -> flow.collect { (task as RunnerTask).value = it } }, 5000L, scope)
        return liveData
    }
}

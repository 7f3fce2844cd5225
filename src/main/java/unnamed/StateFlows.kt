package unnamed

import com.google.android.gms.common.api.PendingResult
import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    /** The pending result that StartupCoroutine kind 4 waits for. */
    @JvmField
    val pendingFlow = MutableStateFlow<PendingResult<*>?>(null)
}

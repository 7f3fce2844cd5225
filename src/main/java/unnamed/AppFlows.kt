package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** App facts as flows, for screens that show them. */
object AppFlows {
    /** The app's version name, read when collected. */
    @JvmField
    val state: Flow<String?> = flow { emit(NetworkUtils.getVersionName(AppContext.getContext())) }
}

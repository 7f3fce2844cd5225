package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

open class ErrorFlow {
    companion object {
        /** The subscription expiration time in ms, as EventCollector publishes it. */
        @JvmField
        val expirationFlow = MutableSharedFlow<Long>(1)
    }
}

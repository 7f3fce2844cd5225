package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The device id with the TV id, as EventCollector publishes it. */
object TvidFlow {
    @JvmField
    val events = MutableSharedFlow<String>(1)
}

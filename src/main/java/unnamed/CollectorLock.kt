package unnamed

import kotlinx.coroutines.sync.Mutex

/** Lets one subscription job at a time collect the order events. */
object CollectorLock {
    @JvmField
    val mutex = Mutex()
}

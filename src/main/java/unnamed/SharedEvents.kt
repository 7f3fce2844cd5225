package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

object SharedEvents {
    /** The qrcode info fetched at start. */
    @JvmField
    val liveInfo = MutableSharedFlow<PurchaseResult>(1)
}

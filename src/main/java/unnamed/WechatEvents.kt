package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

object WechatEvents {
    /** The WeChat scan result once the polling in NetworkRequestTask gets one. */
    val infoFlow = MutableSharedFlow<WechatInfo>(1)
}

package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** An engine that turns tokens of its protocol into playable URIs. */
interface ServiceHandle {
    val supportProtocol: Protocol
    val isDaemonActive: Boolean

    fun acceptProtocol(protocol: Protocol): Boolean

    suspend fun boot(context: Context, scope: CoroutineScope)

    suspend fun waitDaemonActive()

    suspend fun pause()

    suspend fun waitForUri(uri: String): Any?
}

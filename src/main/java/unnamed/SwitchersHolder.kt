/*
 * Keeps a registry of switchers with one per supported protocol, and maps a token's protocol to
 * the switcher that accepts it. obtainMediaUri waits for that switcher's daemon to become active,
 * asks it for a URI and may append a delay parameter. Health reports are pushed onto a shared
 * flow.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.ArrayList
import java.util.LinkedList

object SwitchersHolder {

    /**
     * This is set to the token's protocol as soon as the token parses, even when no switcher is
     * found for it afterward.
     */
    var currentProtocol: Protocol? = null
    val switchers = LinkedList<ServiceHandle>()
    /**
     * With a replay of 2, a new collector first receives the last two reported pairs.
     */
    val eventFlow = MutableSharedFlow<Pair<Protocol, UriOrderingMode>>(2)

    val daemonSwitchers: ArrayList<ServiceHandle>
        get() {
            // A new list is built on each read, so changes to switchers are picked up right away.
            return switchers.filterIsInstance<ServiceHandle>() as ArrayList<ServiceHandle>
        }

    fun sendSick(protocol: Protocol, report: UriOrderingMode) {
        Log.d("SwitchersHolder", "==> $protocol sicking sending....")
        // The emit is launched in GlobalScope, so sendSick returns at once and can be called from
        // code that does not suspend.
        GlobalScope.launch { eventFlow.emit(protocol to report) }
    }

    @Synchronized
    fun addSwitcher(switcher: ServiceHandle) {
        // Duplicates are judged by supportProtocol, so the first switcher added for a protocol is
        // kept and later ones are ignored.
        val protocols = switchers.map { it.supportProtocol }

        if (protocols.contains(switcher.supportProtocol)) {
            Log.d("SwitchersHolder", "${switcher.supportProtocol} already in switchers")
        } else {
            Log.d("SwitchersHolder", "add switcher supports protocol ${switcher.supportProtocol}")
            switchers.add(switcher)
        }
    }

    suspend fun bootProtocol(
        protocol: Protocol,
        context: Context,
        scope: CoroutineScope,
    ) {
        Log.d(
            "SwitchersHolder",
            "boot protocol: ${protocol.protocolName}, swithers: ${switchers.joinToString(", ")}"
        )
        val switcher = daemonSwitchers.find { it.acceptProtocol(protocol) }

        // Booting happens only when a switcher is found and its daemon is inactive, so repeated
        // calls do not reboot a running daemon.
        if (switcher != null && !switcher.isDaemonActive) {
            switcher.boot(context, scope)
        }
    }

    suspend fun obtainMediaUri(
        token: String,
        duration: Int,
    ): Uri? {
        Log.d("SwitchersHolder", "obtain token: $token, backward: $duration")
        val protocol = token.toProtocol()
        // A token that does not parse to a protocol yields null.
        if (protocol == null) {
            Log.d("SwitchersHolder", "Protocol is null")
            return null
        } else {
            currentProtocol = protocol
            Log.d("SwitchersHolder", "obtainMediaURI protocol: $protocol")
            val switcher = switchers.find { it.acceptProtocol(protocol) }
            if (switcher == null) {
                val available = switchers.joinToString("; ", transform = { it.supportProtocol.protocolName })
                Log.d(
                    "SwitchersHolder",
                    "token protocol ${token.toProtocol()?.protocolName ?: "??"} is not in $available"
                )
                return null
            } else {
                if (!switcher.isDaemonActive) {
                    // For an inactive daemon, the code waits at most 5000 ms and then always 1000
                    // ms more, so a daemon that never starts returns null after about 6 seconds.
                    withTimeoutOrNull(5000L) { switcher.waitDaemonActive() }
                    delay(1000L)
                    if (!switcher.isDaemonActive) {
                        return null
                    }
                }

                Log.d("SwitchersHolder", "wait uti of $token")
                val uri = switcher.waitForUri(token) as Uri?
                return if (uri == null) {
                    Log.d("SwitchersHolder", "swi.waitForUri returned null")
                    null
                } else {
                    var result = uri
                    // For example, a duration of 30 appends delay=30 to the query, while 0 or a
                    // negative duration leaves the URI unchanged.
                    if (duration > 0) {
                        result = uri.buildUpon().appendQueryParameter("delay", duration.toString()).build()
                    }

                    Log.d("SwitchersHolder", "return result: $result")
                    result
                }
            }
        }
    }

    suspend fun pauseSwitchers() {
        // Only switchers whose daemons are active are paused.
        daemonSwitchers.forEach { switcher ->
            if (switcher.isDaemonActive) {
                switcher.pause()
            }
        }
    }

    suspend fun waitForDaemons(protocol: Protocol) {
        val switcher = daemonSwitchers.find { it.acceptProtocol(protocol) }
        // Returns at once when no switcher accepts the protocol.
        switcher?.waitDaemonActive()
    }
}

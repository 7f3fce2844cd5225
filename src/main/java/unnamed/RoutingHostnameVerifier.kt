package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Accepts connections to the local proxy's https port, whose certificate the routed trust managers
 * already checked; other ports go to [defaultVerifier].
 */
class RoutingHostnameVerifier(private val defaultVerifier: HostnameVerifier) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        (session.peerPort == HlsProxyLauncher.httpsPort &&
            (hostname == "localhost" || hostname == "127.0.0.1" || hostname == "::1")) ||
            defaultVerifier.verify(hostname, session)
}

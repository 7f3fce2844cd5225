/*
 * Starts the local HLS proxy and sets the process-wide HTTPS defaults that go with it. Two
 * loopback ports are picked once, when the object is first used. start() serialises launches
 * through a mutex. startProxy() then reads the config, loads the native library once, stops any
 * running server, extracts the config file, starts the server on the IO dispatcher and finally
 * installs the CA trust. Each failure is reported and ends in LaunchResult.FAILED.
 */
package unnamed

import android.app.Application
import android.util.Log
import com.evdatra.middleware.HlsProxy
import com.jupitermedia.TvBoxIndependent.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object HlsProxyLauncher {
    /**
     * Chosen once at object initialisation, and -1 when no free port was found.
     */
    @JvmField
    val httpsPort = findFreePort()
    val httpPort  = findFreePort()
    /**
     * Held for the whole of startProxy(), so concurrent start() calls cannot interleave stopping
     * and starting the server.
     */
    val startMutex = Mutex()

    fun findFreePort(): Int {
        val range = 10000..19999
        for (i in 1..10) {
            val port = range.random()
            var socket: ServerSocket? = null
            try {
                socket = ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))
                Log.d("HLSProxyLauncher", "Successfully bound to port $port, it's free.")
                return port
            } catch (e: IOException) {
                Log.d("HLSProxyLauncher", "Port $port is likely in use: ${e.message}")
            } finally {
                socket?.close()
            }
        }
        return -1
    }

    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun installTrustCertificates() {
        val raw1 = (AppContext.application.applicationContext as Application)
            .resources.openRawResource(R.raw.client).apply { close() }
        val raw2 = (AppContext.application.applicationContext as Application)
            .resources.openRawResource(R.raw.ca)
        // Loading with null creates an empty key store, which must happen before any entry can be
        // set.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        val certFactory = CertificateFactory.getInstance("X.509")
        val caCert = raw2.use { certFactory.generateCertificate(it) }
        keyStore.setCertificateEntry("evdatra-ca", caCert)
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
        // From here on, every HttpsURLConnection in the process uses this factory, tied to
        // httpsPort, along with the wrapped default hostname verifier.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            PortRoutingSocketFactory(httpsPort, sslContext.socketFactory)
        )
        HttpsURLConnection.setDefaultHostnameVerifier(
            RoutingHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        )
    }

    /** Calls the proxy's notice() every 500 ms, for as long as the caller runs. */
    suspend fun onProxyNotify() = coroutineScope { HlsNoticeJob().invokeSuspend(this) }

    /** Publishes the proxy's network optimisation progress on [manager] every 500 ms. */
    suspend fun observeAverageSpeed(manager: HlsProxyManager) = coroutineScope { ProgressPoller(manager).invoke(this) }

    suspend fun start(): LaunchResult {
        return startMutex.withLock {
            startProxy()
        }
    }

    suspend fun startProxy(): LaunchResult {
        Log.d("HLSProxyLauncher", "doWork() called.")
        // Takes the current config; when none is available, waits one second and then fails.
        val config = ConfigRepository.configState.first()
            ?: run {
                delay(1000L)
                return LaunchResult.FAILED
            }

        // Proxy disabled: reports success without starting anything.
        if (!config.proxyEng) return LaunchResult.SUCCESS

        Log.d("HLSProxyLauncher", "config.proxyEng is true.")

        val port = httpsPort
        val httpPort = this.httpPort
        // findFreePort() gives either 10000..19999 or -1, so either bound rejects a failed pick.
        if (port < 10000 || httpPort < 1000) {
            HeartInfoReporter.reportError(IOException("Can not found free prot in times"))
            return LaunchResult.FAILED
        }
        Log.d("HLSProxyLauncher", "proxy https-port is $port, http-port is $httpPort.")

        // serverRunning records that the native library is loaded, so loadLibrary runs at most
        // once while the flag stays true.
        if (!HlsProxy.INSTANCE.serverRunning) {
            try {
                System.loadLibrary("DajiTVHLSProxy")
                Log.i("EvdaTraServer", "Successfully loaded native library: your_native_library_name")
                HlsProxy.INSTANCE.serverRunning = true
            } catch (e: UnsatisfiedLinkError) {
                Log.e("EvdaTraServer", "Failed to load native library: your_native_library_name", e)
                HlsProxy.INSTANCE.serverRunning = false
                return LaunchResult.FAILED
            }
        }
        // Stop current proxy
        try {
            // Any running server is stopped first; a failure here is reported but does not halt
            // the launch.
            HlsProxy.INSTANCE.stopserver()
        } catch (e: Exception) {
            Log.e("HLSProxyLauncher", "Failed to stop server", e)
            HeartInfoReporter.reportError(e)
        }

        Log.d("HLSProxyLauncher", "Stop proxy for start proxy server.")

        // Start the new proxy
        val configFile = try {
            // An extraction failure aborts with FAILED; otherwise the returned file is made
            // writable for the server.
            ProxyAssets.extract(AppContext.application)
        } catch (e: Exception) {
            HeartInfoReporter.reportError(e)
            return LaunchResult.FAILED
        }

        configFile.setWritable(true)

        val addr = NetworkUtils.getAndroidId(AppContext.application)
        val server = NetworkUtils.getVersionCode(AppContext.application)
        val task = StartupTaskCoroutine()

        // Starts the server off the caller's dispatcher, passing the Android id and the version
        // code.
        withContext(IoDispatcher.INSTANCE) {
            task.startServer(addr, server, configFile)
        }
        Log.d("HLSProxyLauncher", "proxy server started success.")

        // Install trust certificates
        return try {
            // Runs only after the server has started, so a certificate failure returns FAILED with
            // the server left running.
            HlsProxyLauncher.installTrustCertificates()
            LaunchResult.SUCCESS
        } catch (e: Exception) {
            HeartInfoReporter.reportError(e)
            Log.e("HLSProxyLauncher", "Failed to init ca and key", e)
            LaunchResult.FAILED
        }
    }
}

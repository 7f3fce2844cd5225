/*
 * MainActivity is the app's entry point. It logs a fingerprint of the app's signing certificate,
 * hides the title bar on TV devices and shows the launcher fragment. It then registers a switcher
 * for each protocol, boots them, and runs a routing job. The routing job waits for every
 * protocol's daemons and then opens the TV or mobile activity once the lifecycle is resumed. A new
 * intent repeats the setup and replaces the routing job, which is held in routingJob.
 */
package com.evdatra.tv

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.zalmemex.engine.TVBusSwitcherDaemon
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateFactory
import javax.security.cert.CertificateEncodingException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.ActivityUtils
import unnamed.DeferredFragmentAction
import unnamed.ErrorFragment
import unnamed.HlsProxyManager
import unnamed.LaunchModel
import unnamed.LauncherFragment
import unnamed.MainActivityLauncher
import unnamed.NetworkUtils
import unnamed.Protocol
import unnamed.ResultHolder
import unnamed.ServerStatus
import unnamed.SwitchersHolder
import unnamed.toHex

class MainActivity : FragmentActivity() {
    val mutex = Mutex()
    val viewModel by viewModels<LaunchModel>()
    /**
     * Holds the current routing coroutine so that restartRouting can cancel it before it launches
     * the next one.
     */
    var routingJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // print the signature digest
        val digest: ByteArray? = try {
            val packageManager = packageManager
            val packageName = packageName
            // Above API 28 the signers come from signingInfo.apkContentsSigners; older versions
            // read the deprecated signatures field.
            val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION") packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES
                ).signatures
            }

            // A null or empty signer list gives a null digest, which is logged later as the text
            // "null".
            if (signatures == null || signatures.isEmpty()) {
                null
            } else {
                signatures.forEachIndexed { i, s ->
                    Log.i("utils.security", "signature $i: ${s.toCharsString()}")
                }
                // Only the first signer is hashed: its bytes are parsed as an X.509 certificate,
                // and SHA-1 is taken over the encoded certificate.
                val cert = signatures[0].toByteArray()
                val input = ByteArrayInputStream(cert)
                val cf = CertificateFactory.getInstance("x509")
                val c = cf.generateCertificate(input)
                val md = MessageDigest.getInstance("SHA1")
                md.digest(c.encoded)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("utils.security", "${e.stackTraceToString()}")
            throw e
        } catch (e: NoSuchAlgorithmException) {
            Log.e("utils.security", "${e.stackTraceToString()}")
            throw e
        } catch (e: CertificateEncodingException) {
            Log.e("utils.security", "${e.stackTraceToString()}")
            throw e
        } catch (e: Exception) {
            Log.e("utils.security", "${e.stackTraceToString()}")
            throw e
        }
        // The fingerprint takes two steps: the SHA-1 bytes become hex text, and the MD5 of that
        // text's UTF-8 bytes is hex-encoded again. The 16-byte MD5 gives 32 hex characters.
        val finger = digest?.let {
            val a = it.toHex().toByteArray(Charsets.UTF_8)
            val b = MessageDigest.getInstance("MD5").digest(a)
            b?.toHex()
        } ?: "null"

        Log.i("MainRootActivity", "application finger: $finger")
        // hide action bar
        if (NetworkUtils.isTvDevice(application)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE) // 去除ActionBar
        }
        super.onCreate(savedInstanceState)
        // The launcher fragment fills android.R.id.content on every creation, including after a
        // restore.
        supportFragmentManager.commit {
            replace(android.R.id.content, LauncherFragment())
        }

        Log.d("MainRootActivity", "==> onCreate savedInstanceState: $savedInstanceState")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ActivityUtils.setup(this)
        ActivityUtils.observeError(this)
        // Switchers are registered and their boot is launched before routing starts, because
        // routing waits on their daemons.
        setupProtocols()
        restartRouting()
        // The launcher acts on the start's result: a failure is shown, then routing starts again.
        lifecycleScope.launch { MainActivityLauncher(this@MainActivity).launch(this) }

        // Only a fresh start, not a restored one, reads the intent's channel query parameter, and
        // it is only logged.
        if (savedInstanceState == null) {
            val uri = intent.data
            uri?.let { uri1 ->
                val channel = uri1.getQueryParameter("channel")
                Log.d("MainRootActivity", "uri: $channel")
            }
            Log.d(
                "MainRootActivity",
                "==> Application should routing to a correct status by waited result of prepared"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MainRootActivity", "==> onDestroy MainActivity")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("MainRootActivity", "<================= on new intent main activity =================> ")
        Log.d("MainRootActivity", "==> onNewIntent MainActivity")
        // Each new intent adds the protocol switchers again and cancels the running routing job
        // before starting a fresh one.
        setupProtocols()
        restartRouting()
    }

    suspend fun routeToDeviceActivity() {
        Log.d(
            "MainRootActivity",
            "==> DeviceInfo is television: ${NetworkUtils.isTvDevice(application)}"
        )
        // start the device activity once the lifecycle is at least resumed
        withResumed {
            // A TV device opens TVActivity; any other device opens MobileActivity.
            val intent =
                if (NetworkUtils.isTvDevice(application)) Intent(
                    this, TVActivity::class.java
                )
                else Intent(this, MobileActivity::class.java)
            startActivity(intent)
        }
    }

    /** The server is down for maintenance: its message replaces the launcher screen. */
    suspend fun routeToDeviceActivity(target: ServerStatus) {
        withResumed { DeferredFragmentAction(this, target, ErrorFragment(), 2).invoke() }
    }

    suspend fun startAcceleratorPlugins() {
        // Protocols are awaited one at a time, each on Dispatchers.Default through its own
        // ResultHolder. Routing goes on only after the last one returns.
        for (protocol in Protocol.entries) {
            val stage = ResultHolder(30, "正在启动加速器/1")
            val startup: suspend () -> Unit = { SwitchersHolder.waitForDaemons(protocol) }
            withContext(Dispatchers.Default) {
                stage.execute(startup)
            }
        }
    }

    /**
     * For each Protocol entry, ALIYUN gets an HlsProxyManager and TVBUS a TVBusSwitcherDaemon.
     * Booting runs in a new MainScope that no lifecycle cancels.
     */
    fun setupProtocols() {
        Log.d("MainRootActivity", "setup protocols :::::: ")
        for (i in Protocol.entries) {
            when (i) {
                Protocol.ALIYUN -> {
                    SwitchersHolder.addSwitcher(HlsProxyManager())
                }

                Protocol.TVBUS -> {
                    SwitchersHolder.addSwitcher(TVBusSwitcherDaemon())
                }
            }
            MainScope().launch {
                SwitchersHolder.bootProtocol(i, this@MainActivity, this)
            }
        }
    }

    /**
     * 重新路由
     */
    fun restartRouting() {
        // A previous job is cancelled, whether it is still waiting for daemons or for the resumed
        // state. With no previous job, this is only logged.
        routingJob?.also { job ->
            Log.d("MainRootActivity", "Canceling previous routing job")
            job.cancel()
        } ?: Log.d("MainRootActivity", "No previous routing job")

        // 启动新的路由作业
        routingJob = lifecycleScope.launch(CoroutineName("Prepare Booting")) {
            this@MainActivity.startAcceleratorPlugins()
            this@MainActivity.routeToDeviceActivity()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Decodes protected stream links, optionally routes them through a local HLS proxy, and tracks
 * whether that proxy is running. decodeUri strips a prefix and base64-decodes the payload. It then
 * RC4-decrypts it with a key built from Encryption.digest and checks an expiry timestamp and a
 * checksum. When the proxy is working, it rewrites the URL to point at 127.0.0.1. boot reads the
 * config, starts the proxy through recodeWorkingStatus and launches background observers.
 * workingStatus is the shared state that decodeUri, loadBackward and waitDaemonActive read.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Base64
import java.util.Date

class HlsProxyManager : ServiceHandle {

    /**
     * Set to the launch result when the proxy is enabled, and to true without starting anything
     * when the config disables it.
     */
    override var isDaemonActive: Boolean = false
    override val supportProtocol: Protocol = Protocol.ALIYUN
    /**
     * True only after HlsProxyLauncher.start() reports SUCCESS; decodeUri, loadBackward and
     * waitDaemonActive all read it.
     */
    private val workingStatus = MutableStateFlow(false)
    val scope = MutableSharedFlow<Unit>(replay = 2)
    /**
     * A replay of 1 hands a late collector such as consumeMedia the most recent progress value.
     */
    val optimizationProgress = MutableSharedFlow<Int>(1)
    private val proxyController: StateFlow<Boolean> = workingStatus.asStateFlow()
    private val bootScope: SharedFlow<Unit> = scope

    companion object {

        @JvmStatic
        fun decodeUri(hlsProxyManager: HlsProxyManager, encodedStr: String): Uri {
            // Drops the first 9 characters; the next 32 characters seed the key, and the rest is
            // URL-safe base64 whose first 4 characters also enter the key.
            val base64Part = encodedStr.substring(9)
            Log.d("AcmeEncryption", "input string: $base64Part")
            val content = base64Part.substring(0, 32)
            val encryptedBase64 = base64Part.substring(32)
                .replace('-', '+', false)
                .replace('_', '/', false)
                .replace('.', '=', false)
                .toCharArray()
            // The first digest must be at least 32 characters long, otherwise copyOfRange throws;
            // its first half feeds the RC4 key and its second half the checksum.
            val firstString = Encryption.digest(content.toCharArray())
            val firstArray = Encryption.digest(firstString.copyOfRange(0, 16))
            val secondArray = Encryption.digest(firstString.copyOfRange(16, 32))
            // The RC4 key material is firstArray followed by a digest over firstArray plus the 4
            // leading payload characters.
            val merged = firstArray + Encryption.digest(firstArray + encryptedBase64.copyOfRange(0, 4))
            val sizeOfMerged = merged.size
            val cleanEncryptedBase64 = encryptedBase64.copyOfRange(4, encryptedBase64.size)
            // Both branches decode the same ASCII bytes; the java.util decoder needs API 26.
            val byteArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val decoder = Base64.getDecoder()
                decoder.decode(cleanEncryptedBase64.map { it.code.toByte() }.toByteArray())
            } else {
                android.util.Base64.decode(cleanEncryptedBase64.map { it.code.toByte() }.toByteArray(), 2)
            }
            val iList = ArrayList<Char>(byteArray.size)
            for (b in byteArray) {
                // Masking with 255 turns a signed byte such as -1 into char 255, so each decoded
                // byte becomes exactly one char.
                iList.add(Char(b.toInt() and 255))
            }
            val charArray1Base = iList.toCharArray()
            val size = charArray1Base.size
            // RC4 key scheduling
            val key = IntArray(256)
            for (index in 0..255) {
                // The key material repeats cyclically: with 32 characters, key[40] takes
                // merged[8].
                key[index] = merged[index % sizeOfMerged].code
            }
            val p2 = (0..255).toList().toIntArray()
            var sum = 0
            for (i in 0..255) {
                val temp = p2[i]
                sum = (sum + temp + key[i]) and 255
                p2[i] = p2[sum]
                p2[sum] = temp
            }
            // RC4 keystream applied to the decoded payload
            var encryptByte = 0
            var index = 0
            var decrypt = ""
            for (i in 0 until size) {
                index = (index + 1) and 255
                val temp = p2[index]
                encryptByte = (encryptByte + temp) and 255

                p2[index] = p2[encryptByte]
                p2[encryptByte] = temp

                // After the swap, p2[index] holds the old p2[encryptByte] and temp the old
                // p2[index], so this xors with the RC4 output byte S[(S[i] + S[j]) mod 256].
                val keyChar = (charArray1Base[i].code xor p2[(p2[index] + temp) % 256]).toChar()
                decrypt = decrypt + keyChar
            }

            // Decrypted layout: characters 0-9 are an expiry in Unix seconds, 10-25 a checksum,
            // and 26 onward the URL; a non-numeric prefix becomes -1 and fails the check, and a
            // result shorter than 10 characters throws.
            val timestamp = decrypt.substring(0, 10).toLongOrNull() ?: -1L

            // Only an unexpired (or non-expiring) payload with a matching checksum yields a URL
            var httpsText = ""
            // Example: a prefix of 0000000000 parses to 0 and never expires; any other prefix must
            // be later than the current time in seconds.
            if (timestamp == 0L || (decrypt.substring(0, 10).toLongOrNull()
                    ?: -1L) - Date().getTime() / 1000 > 0
            ) {
                val md5 = decrypt.substring(10, 26)
                val httpToReplace = decrypt.substring(26, decrypt.length)
                val httpArr = httpToReplace.toCharArray()
                val concat = Encryption.digest(httpArr + secondArray)
                val copyTextRange = concat.copyOfRange(0, 16)
                // The checksum must equal the first 16 characters of a digest over the URL plus
                // the second key half; otherwise the result is parsed from an empty string.
                if (md5 == String(copyTextRange)) {
                    httpsText = decrypt.substring(26)
                }
            }

            // While the proxy is not marked working, the decoded URL is returned unchanged.
            if (!hlsProxyManager.workingStatus.value) {
                Log.d("HlsProxyTVSwitcher", "HLS Proxy is not working")
                return Uri.parse(httpsText)
            }
            val rawUri = Uri.parse(httpsText)
            val proxyPortInt = HlsProxyLauncher.httpPort
            // A negative port from HlsProxyLauncher also leaves the URL unrouted.
            if (proxyPortInt < 0) return rawUri
            Log.d("HlsProxyTVSwitcher", "raw uri: $rawUri")
            Log.d("HlsProxyTVSwitcher", "raw host: " + rawUri.host)
            // Route the stream through the local HLS proxy
            val localUri = rawUri.buildUpon().scheme("https")
                .authority("127.0.0.1:$proxyPortInt").build()
            Log.d("HlsProxyTVSwitcher", "local uri: " + Uri.decode(localUri.toString()))
            return localUri
        }
    }

    /** Shows the proxy's network-optimization progress in the player's status line. */
    suspend fun consumeMedia(viewModel: PlayerViewModel2) {
        // Never returns on its own; every emitted value is posted to uiState.
        optimizationProgress.collect { viewModel.uiState.postValue(it) }
    }

    /** Replays the player's last ALIYUN stream each time the proxy comes up working. */
    suspend fun loadBackward(viewModel: PlayerViewModel2) {
        // StateFlow delivers its current value first, so if the proxy is already working, the last
        // ALIYUN event is re-posted at once, and again on each later change to true.
        proxyController.collect { working ->
            val last = viewModel.eventState.value
            if (working && last?.label == Protocol.ALIYUN) viewModel.eventState.postValue(last)
        }
    }

    override fun acceptProtocol(protocol: Protocol): Boolean {
        return protocol == supportProtocol
    }

    suspend fun recodeWorkingStatus() {
        // Reset first so that waitDaemonActive callers suspend until this start attempt succeeds.
        workingStatus.value = false
        val serverStatus = HlsProxyLauncher.start() == LaunchResult.SUCCESS
        Log.d("HlsProxyTVSwitcher", "recodeWorkingStatus: ${serverStatus}")
        isDaemonActive = serverStatus
        workingStatus.value = serverStatus
    }

    override suspend fun boot(context: Context, scope: CoroutineScope) {
        Log.d("HlsProxyTVSwitcher", "boot HLS Proxy....")
        var configValue: BasicConfig? = null
        // Re-reads the config until a non-null value appears.
        while (configValue == null) {
            configValue = ConfigRepository.configState.first()
        }
        Log.d("HlsProxyTVSwitcher", "Config.proxyEng = " + configValue.proxyEng)
        // With the proxy disabled, the daemon counts as active and nothing is started;
        // workingStatus stays false, so decodeUri returns unrouted URLs.
        if (!configValue.proxyEng) {
            isDaemonActive = true
            return
        }
        Log.d("HlsProxyTVSwitcher", "Call recodeWorkingStatus()....")
        recodeWorkingStatus()
        Log.d("HlsProxyTVSwitcher", "Call onProxyNotify()....")
        // This scope is the parameter, which shadows the scope field; both jobs run on IO after
        // the start attempt.
        scope.launch(Dispatchers.IO) { HlsProxyLauncher.onProxyNotify() }
        Log.d("HlsProxyTVSwitcher", "observe proxy average speed....")
        scope.launch(Dispatchers.IO) { HlsProxyLauncher.observeAverageSpeed(this@HlsProxyManager) }
        Log.d("HlsProxyTVSwitcher", "boot init TLS ....")
    }

    suspend fun isProxyEnabled(): Boolean {
        var configValue: BasicConfig? = null
        while (configValue == null) {
            configValue = ConfigRepository.configState.first()
        }
        return configValue.proxyEng
    }

    override suspend fun pause() {
    }

    override suspend fun waitDaemonActive() {
        if (isProxyEnabled()) {
            // Suspends until workingStatus turns true; if the start failed, it waits until a later
            // recodeWorkingStatus succeeds.
            workingStatus.first { it }
        }
    }

    override suspend fun waitForUri(s: String): Uri? {
        // Runs BackgroundSuspendLambda on the IO dispatcher and casts its result to Uri?.
        return withContext(Dispatchers.IO, BackgroundSuspendLambda(this, s, null, 6) as suspend CoroutineScope.() -> Any?) as Uri?
    }
}

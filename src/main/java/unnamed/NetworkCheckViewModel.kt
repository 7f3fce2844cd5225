/*
 * Holds the state of a network diagnostic whose results are published through MessageChannel
 * fields. startCheck launches one job in viewModelScope that gathers device and route info and
 * then passes this model to helpers for the DNS, ping, URL and home checks. checkState moves from
 * STARTED to STOPPING or STOPPED through stopCheck, which onCleared also calls. measureSpeed rates
 * a host either by reachability or by download throughput. logMessage writes to logcat and, under
 * a condition, to logEntries.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.net.InetAddress
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import kotlin.Triple
import kotlin.math.roundToLong

class NetworkCheckViewModel : ViewModel() {

    companion object {
        @JvmField
        val DEFAULT_HOSTS = listOf(
            "www.google.com",
            "www.facebook.com",
            "www.youtube.com",
            "www.amazon.com",
            "www.netflix.com"
        )

        @JvmField
        val DEFAULT_URLS = listOf(
            "https://www.google.com",
            "https://www.facebook.com/",
            "https://www.youtube.com/",
            "https://www.amazon.com/",
            "https://www.netflix.com/"
        )

        /**
         * Each list element becomes one string in the value array. The object is tagged as DNS
         * checking under the given name and uploaded under NETWORK_CHK.
         */
        @JvmStatic
        fun uploadReport(s: String, list: ArrayList<String>) {
            val arr = JsonArray()
            for (x in list.iterator()) arr.add(x)

            val obj = JsonObject()
            obj.addProperty("check_opt", "dns_checking")
            obj.addProperty("name", s)
            obj.add("value", arr)

            HeartInfoReporter.upload("NETWORK_CHK", obj.toString(), false)
        }
    }

    /**
     * Seeded with a fresh NetworkInfo, and startCheck replaces it at every run.
     */
    val networkInfoState = MessageChannel(NetworkInfo())
    /**
     * Holds the current run's job, which stopCheck reads to choose between STOPPING and STOPPED.
     */
    var checkJob: Job? = null

    @JvmField
    val logState = MessageChannel<String>()
    val checkState = MessageChannel(PlaybackState.STOPPED)
    val dnsState = MessageChannel(LoadStatus.IDLE)
    val pingState = MessageChannel(LoadStatus.IDLE)
    val urlState = MessageChannel(LoadStatus.IDLE)
    val progressState = MessageChannel(Triple(LoadStatus.IDLE, LoadStatus.IDLE, LoadStatus.IDLE))
    val hostState = MessageChannel<BillingErrorEvent>()

    @JvmField
    val logEntries = MessageChannel<BillingErrorEvent>()

    /**
     * Returns null before doing any network call when the active network has no link properties.
     * Otherwise it fetches the IP API JSON on IO and lists the addresses, the local interfaces and
     * each route's gateway, marking default routes with a check. The report is also passed to
     * logMessage.
     */
    suspend fun collectNetworkInfo(info: NetworkInfo): String? {
        val mgr = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val link: LinkProperties? = mgr.getLinkProperties(mgr.activeNetwork)
        val routes = link?.routes ?: return null
        val lines = LinkedList<String>()
        val json = withContext(Dispatchers.IO, AddressFetchTask(2, null, 1) as suspend CoroutineScope.() -> Any?) as JSONObject
        lines.add("IP API: \n ${json.toString().replace(",", ", ")}")
        lines.add("")
        lines.add("Internet Address: ${info.gatewayAddress}")
        lines.add("Server Address: ${info.name}")
        val devices = info.localInterfaces.joinToString("\n") { Callback2(9).apply(it) as String }
        lines.add("local device info:")
        lines.add(devices)
        lines.add("")
        lines.add("gateway info:")
        // map is used only for its side effect of appending one line per route.
        routes.map { lines.add("${it.gateway} \t (${if (it.isDefaultRoute) "\u2713" else "_"}) ") }
        return lines.joinToString("\n").also { logMessage("NWTHomeModel", it) }
    }

    val reportState = MessageChannel<List<LabelEntryPair>>()

    fun stopCheck() {
        val job = checkJob
        if (job != null) {
            // A running job is cancelled and shown as STOPPING, and this method does not set
            // STOPPED for it later. A missing or finished job goes straight to STOPPED.
            val cancelled = job.isCompleted || job.isCancelled
            if (!cancelled) {
                checkJob?.cancel(null)
                checkState.value = PlaybackState.STOPPING
                return
            }
        }
        checkState.value = PlaybackState.STOPPED
    }

    suspend fun measureSpeed(host: String, address: String) {
        val fetcher = DownloadProgress()
        hostState.update(BillingErrorEvent(host, LoadStatus.UNKNOWN))
        // Any lookup or probe failure counts as unreachable and falls through to the download
        // test. The probe can block for up to 8 seconds.
        val reachable = try {
            InetAddress.getByName(address).isReachable(8000)
        } catch (e: Exception) {
            false
        }
        // A host answering the reachability probe skips the download test
        if (reachable) {
            withContext(MainDispatcherHolder.dispatcher) { hostState.update(BillingErrorEvent(host, LoadStatus.SUCCESS)) }
            return
        }

        val started = Date().time
        // A download that runs past 60 s is cancelled, and whatever fetcher.totalSize holds at
        // that point still feeds the speed.
        withTimeoutOrNull(60000L) { UrlDownloadCoroutine(address, fetcher)() }

        val finished = Date().time
        val elapsedMs = finished - started
        val totalRead = fetcher.totalSize
        // coerceAtLeast(1) keeps a zero elapsed time from dividing by zero. This integer speed is
        // only logged.
        val speed = totalRead * 1000 / elapsedMs.coerceAtLeast(1L)

        logMessage("NWTHomeModel", "Checking result: $address calculated total time: $elapsedMs, total read: $totalRead, bytes per second: $speed")
        // Example: 300000 bytes in 2000 ms gives 150000 B/s, which lands in the LIVING_SPEED_2
        // band. Zero bytes gives null and FAILED. Bytes read with 0 ms elapsed gives infinity,
        // which rounds to Long.MAX_VALUE and ends FAILED.
        val rounded = if (totalRead == 0L) null
        else (totalRead.toDouble() / elapsedMs.toDouble() * 1000.0).roundToLong()

        // Bytes per second mapped to a speed level
        val level = when {
            rounded == null -> LoadStatus.FAILED
            // Bands are 131072 B/s wide. Anything below the first bound, including negatives, is
            // LIVING_SPEED_1.
            rounded in Int.MIN_VALUE.toLong() until 131072L -> LoadStatus.LIVING_SPEED_1
            rounded in 131072L until 262144L -> LoadStatus.LIVING_SPEED_2
            rounded in 262144L until 393216L -> LoadStatus.LIVING_SPEED_3
            rounded in 393216L until 524288L -> LoadStatus.LIVING_SPEED_4
            // Values from Int.MAX_VALUE upward match no band and fall to FAILED.
            rounded in 524288L until Int.MAX_VALUE.toLong() -> LoadStatus.LIVING_SPEED_5
            else -> LoadStatus.FAILED
        }

        withContext(MainDispatcherHolder.dispatcher) { hostState.update(BillingErrorEvent(host, level)) }
        delay(100L)
    }

    /**
     * Started by the tester's checking button: device info with the IP API, DNS, ping of the
     * gateway, the five site GETs, then config, menu, EPG and the live entries.
     */
    fun startCheck() {
        checkState.value = PlaybackState.STARTED
        // All steps run in order inside one coroutine, so each check starts only after the
        // previous one returns. Cancelling checkJob stops the whole chain at its next suspension
        // point.
        checkJob = viewModelScope.launch {
            val info = NetworkInfo()
            networkInfoState.update(info)
            collectNetworkInfo(info)
            BackwardLoader.refreshDnsNetwork(this@NetworkCheckViewModel)
            MenuCoroutine().checkPing(this@NetworkCheckViewModel, NetworkInfo.getGatewayAddress())
            MenuCoroutine().checkUrls(this@NetworkCheckViewModel)
            HomeStatusChecker(this@NetworkCheckViewModel)(this)
        }.also { it.invokeOnCompletion { e -> ResultHandler(7, this).apply(e) } }
    }

    override fun onCleared() {
        stopCheck()
    }

    fun takeNetworkInfo(): NetworkInfo = networkInfoState.current() ?: NetworkInfo()

    /**
     * name() is evaluated once, on the caller's thread, before the IO request, and the Boolean
     * result comes from RequestCoroutine.
     */
    suspend fun requestUrl(url: String, name: () -> String): Boolean =
        withContext(Dispatchers.IO, RequestCoroutine(url, this, PredicateFunction(0, name()), null) as suspend CoroutineScope.() -> Any?) as Boolean

    fun logMessage(tag: String, message: String) {
        // A new entry is posted only when the latest entry already has non-empty text, so an empty
        // channel never gets its first entry here. Logcat always receives the message.
        val previous = logEntries.current()?.second as String?
        if (!previous.isNullOrEmpty()) {
            logEntries.update(BillingErrorEvent(Date(), message))
        }
        Log.d(tag, message)
    }
}

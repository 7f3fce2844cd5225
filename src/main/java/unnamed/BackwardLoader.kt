package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.evdatra.menu.ui.tvmenu.ChannelContainer
import com.evdatra.tv.MainActivity
import java.io.IOException
import java.lang.ref.SoftReference
import java.net.InetAddress
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds stateless suspend helpers with no fields; each method takes everything it works on as
 * parameters.
 */
object BackwardLoader {

    suspend fun showWxSubscribe(
        token: TrackLabelFormatter,
        holder: FragmentActivity,
        channel: ChannelPresenter
    ) {
        // withResumed suspends until the activity is at least resumed and then runs a
        // non-suspending block, so suspend work inside it must be started with launch.
        holder.lifecycle.withResumed {
            val host = holder.supportFragmentManager
            val existing = host.findFragmentByTag("WxSubscribeFragment")
            // A fragment already under this tag is reused and attached to the channel in its own
            // lifecycle scope instead of a second one being shown.
            if (existing != null) {
                existing.lifecycleScope.launch { channel.attach(existing as BaseFragment) }
                return@withResumed
            }
            try {
                // Failures while showing the fragment are only reported and never rethrown to the
                // caller.
                TrackLabelFormatter.showWxSubscribeFragment(token, holder, channel)
            } catch (e: Exception) {
                HeartInfoReporter.reportException(e)
            }
        }
    }

    /**
     * Tries each register in order; the first one that yields a config wins, so later registers
     * are never loaded after a hit.
     */
    suspend fun basicConfigUpdate(): Boolean {
        Log.d("BasicConfigJob", "Do basic config update.")
        // Falls back to the default registers when no virtual registers are set.
        val keys = if (AppInitializer.virtualRegisters().isEmpty()) AppInitializer.defaultRegisters.toList() else AppInitializer.virtualRegisters()

        for (key in keys) {
            try {
                val timeoutBasicInfo = withContext(Dispatchers.IO) {
                    ConfigRepository.load(key)
                }
                if (timeoutBasicInfo != null) {
                    Log.d(
                        "BasicConfigJob",
                        "Virtual register use: $key, and timeout: ${timeoutBasicInfo.isActive()}"
                    )
                    // The config is emitted before returning so that collectors of the state see
                    // it as soon as the caller gets its active flag.
                    ConfigRepository.state.emit(timeoutBasicInfo)
                    return timeoutBasicInfo.isActive()
                }
            } catch (exp: Exception) {
                // A failing register is reported and treated like a missing result: the loop waits
                // and moves on, and false comes back only after every key fails.
                HeartInfoReporter.reportException(exp)
            }
            // Wait a little before trying the next register
            delay(300L)
        }
        return false
    }

    /**
     * Returns the subscription text with a bitmap, taken from the soft cache if the reference
     * still holds one, or fetched on the IO dispatcher and cached otherwise.
     */
    suspend fun loadSubscriptionImage(result: PurchaseResult): Pair<String, Bitmap?> {
        val uri = result.subscriptionText
        val reference = result.imageCache
        reference?.get()?.let { bitmap ->
            Log.d("BasicInfo", "subscription hint: $uri")
            return Pair(uri, bitmap)
        }

        val wxImageUri = result.subscriptionImageUrl
        val bitmap = withContext(Dispatchers.IO) {
            PurchaseResult.fetch(wxImageUri)
        }
        result.imageCache = SoftReference(bitmap)
        return Pair(result.subscriptionText, bitmap)
    }

    suspend fun playAlterPathWhenResumed(fragment: EpgFragment, path: PlayingState, coroutineScope: CoroutineScope) {
        fragment.lifecycle.withResumed {
            // Started in the given scope because playAlterPath suspends and the withResumed block
            // cannot.
            coroutineScope.launch { fragment.playAlterPath(path) }
        }
    }

    suspend fun measureEpgSegments(timeRange: EpgState, path: PlayingState) {
        // Waits at most 5 seconds for the first EPG emission; on timeout mapState is null.
        val mapState = withTimeoutOrNull(5000L) { DownloadTasks.epgFlow.first().programMap }
        // Segments stay null when the source has no schedule. They become empty when channels time
        // out, the channel is missing, or maxBackward is not positive.
        timeRange.segments = if (mapState != null) {
            val source = mapState[timeRange.channelId]
            if (source != null) {
                // Writes the path's limit onto the shared map entry before it is checked, so the
                // entry keeps it even when no segments are produced.
                source.maxBackward = path.maxBackward
                // Window of the last maxBackward seconds in milliseconds; with maxBackward 3600
                // and now at 10,000,000 ms it spans 6,400,000..10,000,000.
                val range = System.currentTimeMillis() - path.maxBackward * 1000..System.currentTimeMillis()
                if (source.maxBackward > 0) {
                    source.segmentList?.let { schedule ->
                        schedule.items.filter { seg ->
                            seg.start.time in range
                        }
                    }
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }

        // Groups segments by the day index of their start and sorts each day's list by start time;
        // null segments give an empty map.
        val scheduleTable =
            timeRange.segments?.groupBy { segment ->
                ResultUtils.dayIndex(Calendar.getInstance().apply { time = segment.start })
            }?.mapValues { entry -> entry.value.sortedBy { it.start } }
                ?: emptyMap()

        timeRange.segmentsByDay.value = scheduleTable
    }

    suspend fun playCdnOrEmpty(task: SuspendRunner, content: SuspendTask) {
        task.execute(content)
    }

    suspend fun switchProtocol(protocol: Protocol, output: MainActivity, scope: CoroutineScope) =
        SwitchersHolder.bootProtocol(protocol, output, scope)

    /**
     * Resets the DNS state, then resolves each host in turn, stopping at the first failure with
     * FAILED; SUCCESS is set only when every host resolves.
     */
    suspend fun refreshDnsNetwork(model: NetworkCheckViewModel) {
        model.dnsState.value = LoadStatus.UNKNOWN
        model.logMessage(
            "NWTHomeModel",
            "for dns checking: ${(NetworkCheckViewModel.DEFAULT_HOSTS + MediaItemSpec.mainHost()).joinToString(", ")}"
        )
        // The main host is appended after the default hosts, so it is resolved last.
        val targets = NetworkCheckViewModel.DEFAULT_HOSTS + MediaItemSpec.mainHost()

        for (host in targets) {
            // A 10 ms pause is taken before each lookup.
            delay(10L)
            val addresses = try {
                InetAddress.getAllByName(host).mapNotNull { it.hostAddress }.also {
                    // Each successful resolution is uploaded as a copied list of its addresses.
                    NetworkCheckViewModel.uploadReport(host, ArrayList(it))
                }
            } catch (e: Exception) {
                HeartInfoReporter.upload("NETWORK_CHK", "Unknown network host name: \"$host\"", false)
                null
            }

            when {
                addresses.isNullOrEmpty() -> {
                    model.dnsState.value = LoadStatus.FAILED
                    model.logMessage("NWTHomeModel", "DNS checking failed for $host.")
                    return
                }
                else -> {
                    model.logMessage("NWTHomeModel", "DNS checking success for $host -> $addresses")
                    // Only the main host's first address is stored as the network info name.
                    if (host == MediaItemSpec.mainHost())
                        model.networkInfoState.value =
                            model.takeNetworkInfo().apply { name = addresses[0] }
                }
            }
        }

        model.dnsState.value = LoadStatus.SUCCESS
    }

    /**
     * Returns the CDN host list, or null when the request yields no result, the list is empty, or
     * anything throws.
     */
    suspend fun downloadLivingTests(model: NetworkCheckViewModel): List<LabelEntryPair>? {
        return try {
            val result =
                ApiRequest(4)
                    .execute() as CdnResult?
                    ?: return null
            // The gateway address is taken from the result's ip and published before the hosts are
            // returned.
            val info = model.takeNetworkInfo().apply { gatewayAddress = result.ip }
            model.networkInfoState.update(info)
            model.networkInfoState.value = info
            val hosts = result.cdnList
            Log.d("NWTHomeModel", "Download living test entries: ${hosts.joinToString(",")}")
            hosts.takeIf { it.isNotEmpty() }
        } catch (exp: Exception) {
            HeartInfoReporter.reportError(exp)
            model.logMessage("NWTHomeModel", "Download living test entries failed. ${exp.message}")
            null
        }
    }

    suspend fun checkWithTimeout(
        hint: String,
        model: NetworkCheckViewModel,
        streamId: TimeRange?
    ): Boolean {
        // The request is abandoned after 30 seconds and a timeout counts as false.
        return withTimeoutOrNull(30000L) { model.requestUrl(hint) { hint } } ?: false
    }

    /**
     * Collection of events does not end normally, hence the Nothing type; each change is passed
     * with the previous value, which is null for the first event.
     */
    suspend fun startPlayback(mainViewModel: ContextHolder, controller: PlaybackController, scope: CoroutineScope): Nothing {
        var previous: Any? = null
        mainViewModel.events.collect { value ->
            controller.onChanged(previous, value, scope)
            previous = value
        }
    }

    suspend fun sendBackwardScreenshot(backwardModel: ShotCutCache, shotCut: CoroutineScope): Bitmap? {
        val data: ByteArray? = withContext(Dispatchers.IO) {
            backwardModel.readCache()
        }

        // Cached bytes are decoded without touching the network; if that decode returns null, null
        // is returned and no download is tried.
        if (data != null && data.isNotEmpty()) {
            return withContext(Dispatchers.Default) {
                BitmapFactory.decodeByteArray(data, 0, data.size)
            }
        }

        // Only reached when the cache read gave null or no bytes.
        val remote: ByteArray? = withContext(Dispatchers.IO) {
            backwardModel.download()
        }
        if (remote == null) {
            Log.e(
                "ShotCutOfBackwardModel",
                "download shot cut screen from remote",
                IOException("Can not download from remote")
            )
            return null
        }
        val decodedBitmap = withContext(Dispatchers.Default) {
            BitmapFactory.decodeByteArray(remote, 0, remote.size)
        }

        if (decodedBitmap == null) {
            Log.e(
                "ShotCutOfBackwardModel",
                "decode data to bitmap",
                IOException("Can decode data to bitmap.")
            )
            return null
        }
        // Saving is launched in the given scope without waiting, and only after a successful
        // decode, so only bytes that decoded are written to the cache.
        shotCut.launch {
            backwardModel.saveCache(remote)
        }
        return decodedBitmap
    }

    suspend fun notifyMenuStart(menu: ProgramMenuFragment, segment: TimeRange) {
        val container = menu._binding.channelItems as ChannelContainer
        val pre = container.getAlterPath()
        // Does nothing unless an alter path exists with a positive maxBackward.
        if (pre == null || pre.maxBackward <= 0) return
        // Offset in whole seconds from the segment start to now; a segment that began 90,500 ms
        // ago gives 90.
        pre.backwardOffset = ((Date().time - segment.start.time) / 1000L).toInt()
        menu.viewModel.play(pre)
        // The menu removes itself once playback of the chosen segment has been requested.
        menu.parentFragmentManager.beginTransaction().remove(menu).commit()
        Log.d("ProgramMenuFragment", "==> dismiss on epg item segment selected")
    }
}

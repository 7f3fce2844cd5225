/*
 * Suspend helpers for a TV app's menu screens cover five jobs: network diagnostics, EPG download
 * and scrolling, scene screenshots, a status request under a time limit, and the subscription
 * flow. The network checks set a view-model state to UNKNOWN, run blocking probes on the IO
 * dispatcher, then write SUCCESS, ISSUE or FAILED from a count. checkUrls shares a one-element
 * failure counter with the companion's checkUrlGet, and checkPing reads the lines that pingHost
 * collects. scrollEpg works out a segment position, then launches setEpgVisible on the fragment's
 * scope while the channel list's keys stay frozen.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.evdatra.jupiterpurchase.SubscriptionHomeActivity
import com.evdatra.menu.ui.tvmenu.ChannelContainer
import com.evdatra.menu.ui.tvmenu.EPGContainer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jupitermedia.TvBoxIndependent.R
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no fields, so any instance behaves the same; the companion's blocks create a fresh one per
 * launch.
 */
class MenuCoroutine {

    companion object {
        /** The block that runs [scrollEpg] once launched, for Java callers. */
        @JvmStatic
        fun scrollEpgBlock(current: PlayingState, previous: PlayingState?, fragment: ProgramMenuFragment, entry: EpgConfig, index: Int): suspend CoroutineScope.() -> Unit =
            { MenuCoroutine().scrollEpg(fragment, current, previous, entry, index) }

        /** The block that runs [subscribeRetry] once launched, for Java callers. */
        @JvmStatic
        fun subscribeRetryBlock(model: LauncherViewModel): suspend CoroutineScope.() -> Unit =
            { MenuCoroutine().subscribeRetry(model) }

        /** Requests url and counts a failure in failedCount. */
        @JvmStatic
        suspend fun checkUrlGet(viewModel: NetworkCheckViewModel, failedCount: IntArray, url: String, name: String) {
            // requestUrl runs on the IO dispatcher; the name is handed over as a lambda that
            // returns it.
            val success = withContext(Dispatchers.IO) {
                viewModel.requestUrl(url) { name }
            }
            if (!success) {
                viewModel.logMessage(
                    "NWTHomeModel",
                    "$url can not pass checking of url get"
                )
                // Index 0 is the counter the caller reads after all URLs are checked; each call
                // adds at most one.
                failedCount[0]++
            } else {
                viewModel.logMessage(
                    "NWTHomeModel", "${url} " +
                            "pass checking of url get"
                )
            }
        }
    }

    /**
     * Returns true only after the data was emitted and the count reported; any exception in
     * download, emit or upload yields false.
     */
    suspend fun downloadEpg(
        epgUris: List<*>,
        epgUrl: String,
        channelCode: String
    ): Boolean {
        // An empty list is only reported; the download still runs, since epgUris is used nowhere
        // else.
        if (epgUris.isEmpty()) {
            val msg = "epg uri list is empty"
            Log.d("MenuJob", msg)
            HeartInfoReporter.reportError(Exception(msg))
        }

        Log.d("MenuJob", "downloadEpg calling")
        return try {
            val epgData = EpgDownloader(epgUrl, channelCode).download()
            // If the report upload after this throws, the method returns false even though
            // collectors already got the data.
            DownloadTasks.epgFlow.emit(epgData)
            HeartInfoReporter.upload(
                "EPG_DOWNLOADED", "EPG Count: ${epgData.programMap.size}",
                false
            )
            Log.d("MenuJob", "downloadEpg executed")
            true
        } catch (e: Exception) {
            Log.e("MenuJob", e.message, e)
            HeartInfoReporter.reportError(e)
            false
        }
    }

    /**
     * Runs ten pings and returns the stdout lines up to the first empty one, or null when anything
     * was written to stderr; the reads block, so checkPing calls it on IO.
     */
    suspend fun pingHost(
        viewModel: NetworkCheckViewModel,
        hostname: String
    ): Array<String>? {
        // This string is only logged; the process below is started from the separate argument
        // array.
        val cmd = "ping -c 10 ${hostname}"
        viewModel.logMessage("NWTHomeModel", "Ping command: ${cmd}")
        // The host is passed as its own argument so it cannot add options to ping
        val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "10", hostname))

        val stderr = process.errorStream.bufferedReader()
        val stdin = process.inputStream.bufferedReader()
        try {
            // readText waits until ping closes stderr, normally when it exits, so stdout is read
            // only after the whole run.
            val errorOutput = stderr.readText()

            if (!errorOutput.isBlank()) {
                val json = JsonObject()
                json.addProperty("option", "ping")
                json.addProperty("error", errorOutput)
                HeartInfoReporter.upload(
                    "NETWORK_CHK", json.toString(),
                    false
                )
                viewModel.logMessage("NWTHomeModel", "Ping error: $errorOutput")
                return null
            } else {
                val ping = LinkedList<String>()
                // These delays are suspension points, so a cancelled caller stops between lines.
                delay(10)
                var line: String?
                // Reads until the output ends or an empty line is met
                while (stdin.readLine()
                        .also { line = it } != null && !line.isNullOrEmpty()
                ) {
                    viewModel.logMessage("NWTHomeModel", "Ping result: $line")
                    ping.add(line!!)
                    delay(10)
                }
                return ping.toTypedArray()
            }
        } finally {
            // Runs on every exit, including the null return, exceptions and cancellation, so
            // streams and the process are always released.
            stderr.close()
            stdin.close()
            process.destroy()
        }
    }

    suspend fun checkPing(
        viewModel: NetworkCheckViewModel,
        gatewayIp: String?
    ) {
        // UNKNOWN marks a check in progress; every path below ends in FAILED, ISSUE or SUCCESS.
        viewModel.pingState.value = LoadStatus.UNKNOWN
        if (gatewayIp == null) {
            viewModel.logMessage("_TAG", "Gateway IP is null")
            viewModel.pingState.value = LoadStatus.FAILED
            return
        }
        val results = withContext(Dispatchers.IO) {
            pingHost(viewModel, gatewayIp)
        } ?: run {
            viewModel.pingState.value = LoadStatus.FAILED
            return
        }
        delay(10)

        val json = JsonObject()
        json.addProperty("option", "ping")
        val resultArray = JsonArray()
        results.forEach {
            resultArray.add(it)
        }
        json.add("result", resultArray)
        HeartInfoReporter.upload("NETWORK_CHK", json.toString(), false)
        Log.d("NWTHomeModel", "Ping result: " + results.contentToString())

        val pingTimeList =
            ArrayList<String>()
        results.forEach {
            // Keeps the last token starting with time=, e.g. "64 bytes from gw: icmp_seq=1 ttl=64
            // time=3.12 ms" gives "time=3.12"; header lines without it are skipped.
            val v = it.split(" ").lastOrNull {
                it
                    .startsWith("time=")
            }
            if (v != null) pingTimeList.add(v)
        }
        val acc = 0

        pingTimeList.map {
            val timeStr = it.removePrefix("time=")
            timeStr
        }.map {
            try {
                it.toFloat()
            } catch (exception: Exception) {
                // A value that doesn't parse counts as a slow reply, because MAX_VALUE fails the
                // 200 ms test.
                Float.MAX_VALUE
            }
        }.also {
            // Number of replies answered in under 200 ms
            val count = it.fold(acc) { t, t1 ->
                if (t1 < 200.0f) {
                    t + 1
                } else {
                    t
                }
            }
            // With ten pings: 10 fast replies give SUCCESS, 8 or 9 give ISSUE, 7 or fewer give
            // FAILED.
            viewModel.pingState
                .value =
                    if (count > 7) {
                        if (count <= 9) LoadStatus.ISSUE else LoadStatus.SUCCESS
                    } else LoadStatus.FAILED
        }
    }

    /**
     * Only URLs equal to one of the five literals are requested; any other entry is skipped and
     * never counts as failed.
     */
    suspend fun checkUrls(
        viewModel: NetworkCheckViewModel
    ) {
        viewModel.urlState.value = LoadStatus.UNKNOWN
        // An array rather than a local var lets the suspending companion function increment it.
        val failed = IntArray(1)
        val checkUrlGet: suspend (String, String) -> Unit = { url, name -> MenuCoroutine.checkUrlGet(viewModel, failed, url, name) }

        for (url in NetworkCheckViewModel.DEFAULT_URLS) {
            delay(10)
            when (url) {
                "https://www.google.com" -> checkUrlGet(url, "google")
                "https://www.netflix.com/" -> checkUrlGet(url, "netflix")
                "https://www.youtube.com/" -> checkUrlGet(url, "youtube")
                "https://www.amazon.com/" -> checkUrlGet(url, "amazon")
                "https://www.facebook.com/" -> checkUrlGet(url, "facebook")
            }
        }

        val size = NetworkCheckViewModel.DEFAULT_URLS.size
        val failedCount = failed[0]
        // Each URL adds at most one failure, so the count never exceeds size: 0 gives SUCCESS, 1–2
        // ISSUE, 3 or more FAILED.
        if (failedCount == 0) {
            viewModel.urlState.value = LoadStatus.SUCCESS
        } else if (failedCount in 1 until 3) {
            viewModel.urlState.value = LoadStatus.ISSUE
        } else if (failedCount in 3..size) {
            viewModel.urlState.value = LoadStatus.FAILED
        }
    }

    /**
     * Picks the channel's EPG, finds the segment that was airing timeShift seconds ago, shows it
     * asynchronously and scrolls the assortment list.
     */
    suspend fun scrollEpg(
        fragment: ProgramMenuFragment,
        current: PlayingState,
        previous: PlayingState?,
        entry: EpgConfig,
        index: Int
    ) {
        // A new channel gets a fresh lookup with its shift reset to 0; the same channel keeps the
        // previous lookup and its shift.
        val channelEpg = if (current.channelId != previous?.channelId) {
            fragment.viewModel.findChannelEpg(current)?.also { it.timeShift = 0 }
        } else {
            fragment.viewModel.findChannelEpg(previous)
        }
        fragment.currentItem.value = current
        val binding = fragment._binding
        binding.calendarDay.visibility = View.GONE
        val timeShift = channelEpg?.timeShift ?: 0

        val epgAdapter = (binding.epgItems as EPGContainer).adapter as EpgAdapter?
        val segmentList = channelEpg?.segmentList
        Log.d(
            "ProgramMenuFragment",
            "segs count: " + (channelEpg?.segmentList?.items?.size ?: 0)
        )

        var pos: Int
        if (segmentList == null) {
            Log.d("ProgramMenuFragment", "Segment is null")
            pos = -1
        } else {
            val segments = segmentList.items
            if (segments.isNotEmpty()) {
                Log.d(
                    "ProgramMenuFragment",
                    "==> update epg container, calculate Pos backward: $timeShift"
                )
                // timeShift is in seconds; e.g. 3600 targets one hour ago, and with segments
                // starting 10:00, 11:00 and 12:00 and a target of 11:30, pos is 1.
                val shiftMillis = timeShift * 1000L
                val date = Date(Date().time - shiftMillis)
                // Last segment that started at or before the shifted time
                pos = segments.indexOfLast { it.start <= date }
                if (pos == -1) {
                    Log.d(
                        "List<EPGSegment>",
                        "==> fetch start less " + date + "(" + date.time + ") is null"
                    )
                } else {
                    Log.d(
                        "List<EPGSegment>",
                        "==> last fetch start: " + segments[pos].start + " less " + date
                    )
                }
                Log.d(
                    "ProgramMenuFragment",
                    "==> update epg container, calculate Pos: $shiftMillis"
                )
                // If every segment starts after the target, the last segment is chosen instead of
                // none.
                if (pos < 0 || pos == Int.MAX_VALUE) {
                    pos = segments.size - 1
                }
            } else {
                Log.d("ProgramMenuFragment", "Segment is empty")
                // -1 tells setEpgVisible to clear and hide the EPG list.
                pos = -1
            }
        }
        Log.d("ProgramMenuFragment", "epg pos: $pos")

        (binding.channelItems as ChannelContainer).setKeyFrozen(true)
        // launch returns at once, so scrollAssortTo runs before this job ends; invokeOnCompletion
        // unfreezes keys whether the job completes, fails or is cancelled.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            setEpgVisible(channelEpg, fragment, pos, epgAdapter, segmentList)
        }.invokeOnCompletion {
            (fragment._binding.channelItems as ChannelContainer).setKeyFrozen(false)
        }
        ProgramMenuFragment.scrollAssortTo(fragment, entry, index)
    }

    /**
     * Three cases: the channel is already shown, there is no position, or a new channel is loaded
     * and scrolled.
     */
    suspend fun setEpgVisible(
        channelEpg: EpgChannel?,
        fragment: ProgramMenuFragment,
        pos: Int,
        epgAdapter: EpgAdapter?,
        segmentList: ProgrammeList?
    ) {
        val channelId = channelEpg?.channelId
        val shownChannelId = epgAdapter?.currentChannel?.channelId
        // If both ids are null this branch is taken and nothing changes, even when pos is -1.
        if (shownChannelId == channelId) {
            if (channelEpg?.channelId != null) {
                fragment._binding.calendarDay.visibility = View.VISIBLE
            }
        } else if (pos == -1) {
            // Clears the title and adapter before hiding, so stale programmes are not shown later.
            fragment.setDateTitle(null)
            epgAdapter?.updateChannel(null)
            (fragment._binding.epgItems as EPGContainer).visibility = View.GONE
        } else {
            (fragment._binding.epgItems as EPGContainer).visibility = View.VISIBLE
            // pos is a valid index here: -1 was handled above and other values come from this
            // list.
            fragment.setDateTitle(segmentList?.items?.get(pos))
            epgAdapter?.updateChannel(channelEpg)
            (fragment._binding.epgItems as EPGContainer).scrollToSegment(pos) {
                // onEpgScrolled runs only after scrollToSegment invokes its callback.
                fragment.onEpgScrolled(epgAdapter)
            }
        }
    }

    suspend fun loadImage(
        holder: ScenesViewHolder,
        source: ScenesViewHolder2,
        segment: TimeRange?,
    ) {
        // Stays null for a null segment, which leads to the placeholder below.
        var bitmap: Bitmap? = null
        if (segment != null) {
            val request = ShotCutCache().apply { prefix = source.tag; startDate = segment.start; endDate = segment.end }
            // The IO block's own CoroutineScope is passed to the loader.
            bitmap = withContext(Dispatchers.IO) { BackwardLoader.sendBackwardScreenshot(request, this) }
        }
        holder.itemView.findViewById<ImageView>(R.id.scene_image)?.also {
            it.run {

                bitmap?.let {
                    setImageBitmap(it)
                } ?: holder.scaleHelper.apply(R.drawable.image_icon_marg10)

            }
        }
    }

    /**
     * Returns the request's result, or null on a 30 s timeout, an exception or a null result; all
     * three are reported as one IOException.
     */
    suspend fun fetchStatus(api: ApiRequest): Any? {

        var result: Any? = null
        result = try {
            withTimeoutOrNull(30000L) {
                // Assigning inside the block keeps result set even though the outer assignment
                // receives the same value.
                result = api.execute()
                result
            }
        } catch (e: Exception) {
            Log.e("SimpleAPI", "Execute with timeout error: " + e.message, e)
            null
        }
        if (result == null) {
            val exception: Exception = IOException(
                "Can not get any result from: " +
                        "https://status-server.example/android_tv_server_status.php in time: " +
                        "30000 ms."
            )
            HeartInfoReporter.reportError(exception)
        }

        return result

    }


    /**
     * Subscribed users go straight to the subscription; others get three options, and only option
     * 0 starts it.
     */
    suspend fun runSubscribe(
        host: SubscriptionHomeActivity,
        activity: SubscriptionHomeActivity,
    ) {

        var title: String? = null
        // The title is only set in phase 2; otherwise option 1 gets null.
        if (host.getViewModel().phase == 2) {
            title = "继续收看"
        }
        // Both branches start the subscription through this one lambda.
        val startSubscribe: suspend () -> Unit = { activity.startSubscription(host) }
        val canSub = PurchaseConfig.checker.isSubscribed(activity)
        if (canSub) {
            activity.lifecycleScope.launch {
                startSubscribe()
            }
        } else {
            val options = listOf(
                MenuOption(2, null) { host.onOptionSelected(2) },
                MenuOption(1, title) { host.onOptionSelected(1) },
                MenuOption(0, "服务订阅") {
                    activity.lifecycleScope.launch { startSubscribe() }
                }
            )
            // Showing options runs in the activity's scope; this method returns without waiting
            // for it.
            activity.lifecycleScope.launch {
                activity.showOptions(options)
            }
        }

    }


    /**
     * Retries until a non-null code arrives, with no limit on attempts.
     */
    suspend fun subscribeRetry(
        model: LauncherViewModel
    ) {

            // Each attempt runs execute through runBlocking, so the thread running this coroutine
            // waits for it; the delay is the only suspension point, and cancellation takes effect
            // there.
            val fetchCode: () -> String? = { runBlocking { ApiRequest(6).execute() as String? } }
            var result: String? = null
            while (result == null) {
                try {
                    result = fetchCode()
                } catch (exception: Exception) {
                    Log.e("SubscribeModel", exception.message, exception)
                    // A failed attempt is treated like a null result and retried after the delay.
                    result = null
                }
                if (result == null) {
                    delay(100) // try again.
                }
            }
            // Reached only with a non-null code, so subscribeCode never receives null here.
            model.subscribeCode.value = result

    }
}

/*
 * Builds the JSON request for the basic config call and parses the server's JSON reply into a
 * BasicConfig. The constructor reads the channel name and cid from AppContext once, and
 * buildParams sends them along with device identifiers. parseConfig reads each key with a default,
 * filters order_list into PlanInfo entries, and writes some values into shared state:
 * ResultUtils["selected"], MediaFactoryHub.baseUrl, HostRegistry and
 * BasicConfig.currentUpdatePath. The static update path is set on both outcomes: "default" when
 * the JSON is malformed, and the parsed path after a full parse.
 */
package unnamed

import android.net.Uri
import android.util.Log
import org.json.JSONObject
import java.util.Date

/** Runs [block] and returns null if it throws. */
private inline fun <T> getOrNull(block: () -> T): T? =
    try {
        // Only Exception subclasses are caught, so an Error still propagates out of the block.
        block()
    } catch (e: Exception) {
        null
    }

/**
 * Builds the request body for the basic config call and turns the response into a BasicConfig.
 * Every field is read through getOrNull, so an absent key falls back to a default instead of
 * failing the parse.
 */
class BasicConfigApi(
    private val configKey: String,
    private val orderId: String?
) : ResultUtils() {

    /**
     * Both values are fixed in init and reused by every buildParams call on this instance.
     */
    private val channelName : String
    private val cid : String

    init {
        // Example: ["a","b","c"] gives "b", ["a"] gives "no channel", and null or an empty array
        // gives "no program".
        val array: Array<String>? = AppContext.channelParts()
        channelName = if (array.isNullOrEmpty()) {
            "no program"
        } else {
            if (array.size >= 2) {
                array[1]
            } else {
                "no channel"
            }
        }

        // The fallback text is sent as the cid itself, so the cid request field is never absent.
        cid = AppContext.cid ?: "no cid and install referrer"
    }

    /**
     * Tells the base class that this call's body is sent as built, without encryption.
     */
    override fun needsEncryption(): Boolean {
        return false
    }

    override fun getConfigKey(): String {
        return this.configKey
    }

    /**
     * Returns null only for unparseable JSON. A cast or number conversion done outside getOrNull
     * below can still throw out of this method.
     */
    override suspend fun parseConfig(config: String): BasicConfig? {
        Log.d("BasicConfigAPI", "basic config data: $config")
        val instance = BasicConfig()
        val json: JSONObject = try {
            JSONObject(config)
        } catch (e: Exception) {
            HeartInfoReporter.reportException(e)
            BasicConfig.currentUpdatePath =
                "default"
            // Malformed JSON returns null after resetting the update path. Callers get no partial
            // BasicConfig.
            return null
        }

        // toLong runs outside getOrNull, so a missing key gives 0 but a non-numeric value throws
        // from parseConfig. versionCode converts inside getOrNull, so both cases give 0 there.
        // getString also accepts a JSON number, since org.json coerces it to its string form.
        instance.overtime = getOrNull { json.getString("overtime") }?.toLong() ?: 0L
        instance.versionCode = getOrNull { json.getString("version_code").toLong() } ?: 0L
        instance.serverUrl = getOrNull { json.getString("hj_url") }
        getOrNull { json.getString("hj_interval") }?.toLong()
        instance.logLevel = getOrNull { json.getString("log_level") } ?: "INFO"
        getOrNull { json.getString("menu_url") }
        // A missing key gives null and an empty array gives an empty list. Each element is cast to
        // String outside getOrNull, so a non-string element throws.
        instance.menuUrls = getOrNull {
            json.getJSONArray("menu_url_list")
        }?.let { pool ->
            ArrayList<String>(pool.length()).also { list ->
                repeat(pool.length()) {
                    list.add(pool[it] as String)
                }
            }
        }?.toTypedArray()?.asList()

        // Each order_list entry yields at most one PlanInfo. Non-object entries are skipped
        // silently, and the other failures below are reported and skip only that entry.
        instance.subscriptions =
            getOrNull {
                json.getJSONArray("order_list")
            }?.let { source ->
                val temp = mutableListOf<PlanInfo>()

                repeat(source.length()) { index ->
                    val sourceItem = source[index]

                    if (sourceItem is JSONObject) {
                        // A missing or blank name is reported, and the rest of this entry is
                        // skipped.
                        val name = getOrNull { sourceItem.getString("name") }?.takeIf {
                            !it.isBlank()
                        } ?: run {
                            HeartInfoReporter.reportError(NullPointerException("No key \"name\""))
                            // return@repeat leaves only the current iteration, so the loop
                            // continues with the next entry.
                            return@repeat
                        }

                        val indexes =
                            getOrNull { sourceItem.getJSONArray("idx") }?.let { rawIndexes ->
                                if (rawIndexes.length() > 0) {
                                    val set = mutableListOf<Int>()

                                    repeat(rawIndexes.length()) {
                                        // Inside this inner repeat, return@repeat drops only the
                                        // current index value and keeps the others.
                                        val rawIndex = getOrNull { rawIndexes.getString(it) }
                                            ?: run {
                                                HeartInfoReporter.reportError(
                                                    NullPointerException(
                                                        "index in $name holds null value."
                                                    )
                                                )
                                                return@repeat
                                            }

                                        // Example: "3" becomes 3, while "3.5" or "x" is reported
                                        // and dropped.
                                        val typedIndex = try {
                                            rawIndex.toInt()
                                        } catch (e: Exception) {
                                            HeartInfoReporter.reportError(
                                                IllegalStateException(
                                                    "$name holds index value $rawIndex not to int."
                                                )
                                            )
                                            return@repeat
                                        }

                                        set.add(typedIndex)
                                    }

                                    // The list can be empty if every value failed. The isNotEmpty
                                    // check further down then discards the entry.
                                    set
                                } else {
                                    // This return@repeat is outside the inner loop, so an empty
                                    // idx array skips the whole entry.
                                    HeartInfoReporter.reportError(IllegalStateException("Index is empty set of \"$name\""))
                                    return@repeat
                                }
                            } ?: run {
                                HeartInfoReporter.reportError(
                                    NullPointerException(
                                        "No value of " +
                                                "\"$name\""
                                    )
                                )
                                return@repeat
                            }

                        // Parsed like idx, except that an empty selected array skips the entry
                        // without a report.
                        val selected =
                            getOrNull { sourceItem.getJSONArray("selected") }?.let { rawSelected ->
                                if (rawSelected.length() > 0) {
                                    val set = mutableListOf<Int>()

                                    repeat(rawSelected.length()) {
                                        val rawNum = getOrNull { rawSelected.getString(it) }
                                            ?: run {
                                                HeartInfoReporter.reportError(
                                                    NullPointerException(
                                                        "selected in $name holds null value."
                                                    )
                                                )
                                                return@repeat
                                            }

                                        val typedNum = try {
                                            rawNum.toInt()
                                        } catch (e: Exception) {
                                            HeartInfoReporter.reportError(
                                                IllegalStateException(
                                                    "$name holds selected value " +
                                                            "$rawSelected can not to int."
                                                )
                                            )
                                            return@repeat
                                        }

                                        set.add(typedNum)
                                    }

                                    set
                                } else {
                                    return@repeat
                                }
                            } ?: run {
                                HeartInfoReporter.reportError(
                                    NullPointerException(
                                        "No selected of " +
                                                "\"$name\""
                                    )
                                )
                                return@repeat
                            }

                        // Example: idx [2,5,7] and selected [-1,7,5]. The negative value is
                        // dropped, leaving [7,5], and 7 is the first value found in idx, giving
                        // PlanInfo(7, name). If no selected value is in idx, nothing is added.
                        if (selected.isNotEmpty() && indexes.isNotEmpty()) {
                            val set = indexes.toSet()
                            val beSelected = selected.filter { it >= 0 }.firstOrNull { set.contains(it) }
                            beSelected?.let { se ->
                                temp.add(PlanInfo(se, name))
                            }
                        }
                    }
                }

                if (temp.isEmpty()) {
                    Log.d("SubscriptionList", "SubscriptionList is empty.")
                } else {
                    // The copy into a list of Any is used only to build the log line.
                    val destination = mutableListOf<Any>()
                    destination.addAll(temp)
                    Log.d(
                        "SubscriptionList",
                        "SubscriptionList : " + destination.joinToString(",") { (it as PlanInfo).id }
                    )
                }
                // An empty result gives null rather than an empty holder, the same as a missing
                // order_list.
                if (temp.isNotEmpty()) PlanConfigHolder().also { it.plans = temp } else null
            }

        // Only the first element is stored. An absent or empty array leaves
        // ResultUtils["selected"] untouched, and a non-object element makes the cast throw.
        getOrNull {
            json.getJSONArray("amazon_list")
        }?.let { pool ->
            ArrayList<JSONObject>(pool.length()).also { list ->
                repeat(pool.length()) {
                    list.add(pool[it] as JSONObject)
                }
            }
        }?.toTypedArray()?.takeIf {
            it.isNotEmpty()
        }?.first()?.let { item ->
            ResultUtils["selected"] = item
        }

        val interfaceUrl = getOrNull { json.getString("interface_abs_path") }
        // An absent key leaves baseUrl as it was.
        if (interfaceUrl != null) {
            // The comparison has to run before the assignment below. Otherwise a new interface
            // host would never be registered with HostRegistry.
            if (MediaFactoryHub.baseUrl != interfaceUrl) {
                val interfaceUri = Uri.parse(interfaceUrl)
                interfaceUri?.let { link ->
                    HostRegistry.findHost(link)?.let {
                        HostRegistry.INSTANCE.addHost(it)
                    }
                }
            }
            MediaFactoryHub.baseUrl = interfaceUrl
        }

        // A missing array gives null, and a non-string element throws on the cast.
        val bootArrayStr = getOrNull {
            json.getJSONArray("auto_shutdown_time")
        }?.let { arr ->
            ArrayList<String>(arr.length()).also { list ->
                repeat(arr.length()) {
                    list.add(arr[it] as String)
                }
            }
        }?.toTypedArray()
        // Non-numeric strings become null here and do not shift positions. Example: ["3600","x"]
        // sets firstShutdownTime to 3600000 and leaves secondShutdownTime unchanged.
        val bootArray = bootArrayStr?.map { str -> str.toLongOrNull() }
        (bootArray?.size ?: 0).also {
            if (it > 0) {
                // The !! follows from the size check, which is nonzero only when bootArray is
                // non-null.
                bootArray!![0]?.let { timeStamp ->
                    instance.firstShutdownTime = timeStamp * 1000
                }
            }
            if (it > 1) {
                bootArray!![1]?.let { timeStamp ->
                    instance.secondShutdownTime = timeStamp * 1000
                }
            }
        }

        // Null when the key is absent. No default is applied.
        instance.exitPromoteUrl = getOrNull {
            json.getString("exit_promote_url")
        }

        // the exit screen's extra links (BasicConfig.notiItem): an object with a "title" and "link" pairs
        instance.notificationJson = getOrNull { json.getJSONObject("noti") }?.toString()

        // Falls back to "vlc" when the key is absent.
        instance.player = getOrNull {
            json.getString("player")
        } ?: "vlc"

        instance.screenshotUrl = getOrNull {
            json.getString("screenshot_url")
        }

        instance.webPageUrl = getOrNull {
            json.getString("prepay_url")
        }

        val tvbusStrList = getOrNull {
            json.getJSONArray("tvbus_get_addr_serial")
        }?.let { jsonArr ->
            ArrayList<String>(jsonArr.length()).also { list ->
                repeat(jsonArr.length()) {
                    list.add(jsonArr[it] as String)
                }
            }
        }?.toTypedArray()
        // Unparseable entries are removed instead of kept as null, and the rest are multiplied by
        // 1000. Example: ["5","x","10"] gives [5000,10000]. A missing key gives null.
        instance.queryTimeouts = tvbusStrList?.map { it.toLongOrNull() }?.mapNotNull { it }?.map { it * 1000 }

        // toBoolean is true only for "true" in any case, so "true" gives false and "false" or
        // "yes" gives true. A missing key gives false.
        instance.subscribeVisible = getOrNull { json.getString("subscribe_hidden") }?.toBoolean()?.not() ?: false

        val hlsSum = getOrNull { json.getString("epg_sum") }
        instance.epgSum = hlsSum
        // Built the same way as menuUrls: null when absent, and a non-string element throws.
        instance.epgUrls = getOrNull { json.getJSONArray("epg_url_list") }?.let { jsonArr ->
            ArrayList<String>(jsonArr.length()).also { list ->
                repeat(jsonArr.length()) {
                    list.add(jsonArr[it] as String)
                }
            }
        }?.toTypedArray()?.asList()

        // Kept on the instance here and copied to the static BasicConfig.currentUpdatePath only
        // after the parse has finished.
        instance.updatePath = getOrNull {
            json.getString("update_path")
        } ?: "default"

        // Without boot_module, proxyEng keeps its default. With it, proxyEng is true only when
        // hlsproxy reads "true" in any case, and false when hlsproxy is missing.
        getOrNull {
            json.getJSONObject("boot_module")
        }?.let { boot ->
            val tvbus = getOrNull {
                boot.getString("tvbus")
            }?.lowercase()
            val tvbusEnable = tvbus == "true"
            val hlsproxy = getOrNull {
                boot.getString("hlsproxy")
            }?.lowercase()
            instance.proxyEng = hlsproxy == "true"
        }

        val promote = getOrNull { json.getString("promote") }

        // Color and order may be null and are passed to ActivityUtils.update as they are.
        val promoteColor = getOrNull { json.getString("promote_color") }

        val promoteOrder = getOrNull { json.getString("promote_order") }

        // The value is the option's title; an absent or blank one skips the update. The same rule
        // holds for the order, weixin, ad and amazon items below.
        if (!promote.isNullOrBlank()) {
            ActivityUtils.update(instance.promoteItem, promote, promoteColor, promoteOrder)
        }

        val order = getOrNull { json.getString("order") }

        val orderColor = getOrNull { json.getString("order_color") }

        val orderOrder = getOrNull { json.getString("order_order") }

        if (!order.isNullOrBlank()) {
            ActivityUtils.update(instance.orderItem, order, orderColor, orderOrder)
        }

        val weixin = getOrNull { json.getString("weixin") }

        val weixinColor = getOrNull { json.getString("weixin_color") }

        val weixinOrder = getOrNull { json.getString("weixin_order") }

        if (!weixin.isNullOrBlank()) {
            ActivityUtils.update(instance.weixinItem, weixin, weixinColor, weixinOrder)
        }

        val ad = getOrNull { json.getString("ad") }

        val adColor = getOrNull { json.getString("ad_color") }

        val adOrder = getOrNull { json.getString("ad_order") }

        if (!ad.isNullOrBlank()) {
            ActivityUtils.update(instance.adItem, ad, adColor, adOrder)
        }

        val amazon = getOrNull { json.getString("amazon") }

        val amazonColor = getOrNull { json.getString("amazon_color") }

        val amazonOrder = getOrNull { json.getString("amazon_order") }

        if (!amazon.isNullOrBlank()) {
            ActivityUtils.update(instance.amazonItem, amazon, amazonColor, amazonOrder)
        }

        Log.d("BasicConfig", "==> Then base config is updated.")

        // Sends the two times as Date strings in one JSON payload, with false as the last
        // argument.
        HeartInfoReporter.upload("IS SUBSCRIPTION OVERTIME", JSONObject().run {
            put("local_time",
                Date(
                    Date().time / 1000
                ).toString())
            put("overtime",
                Date(
                    instance.overtime
                ).toString())
            toString()
        }, false)

        // Logs the plan ids, or the empty message when there are no subscriptions.
        instance.subscriptions?.takeIf {
            it.isNotEmpty()
        }?.let {
            Log.d(
                "BasicConfig", "The subscription list is " + it.joinToString(",")
                { item ->
                    item.id
                })
        } ?: Log.d("BasicConfig", "The subscription list is empty.")

        // Set here on success, after every other field, and to "default" on a malformed JSON
        // parse.
        BasicConfig.currentUpdatePath =
            instance.updatePath

        return instance
    }

    /**
     * Each value is logged first and then put into the body, so every NetworkUtils getter is
     * called twice per build.
     */
    override fun buildParams(): JSONObject {
        val json = JSONObject()
        Log.i(
            "BasicConfigAPI", "==> This device " + (if (NetworkUtils.isFireboxApp(AppContext.getContext()))
                "is"
            else
                "isn't") + " from amazon."
        )
        Log.d("BasicConfigAPI", "==> update basic config: androidID = " +
                NetworkUtils.getAndroidId(AppContext.getContext()))
        Log.d("BasicConfigAPI", "==> update basic config: versionCode = " +
                NetworkUtils.getVersionCode(AppContext.getContext()))
        Log.d(
            "BasicConfigAPI", "==> update basic config: device type = " +
                    NetworkUtils.getChannelName(AppContext.getContext())
        )
        Log.d("BasicConfigAPI", "==> update basic config: uniq id = " +
                HeartInfoReporter.getUniqueId())
        Log.d("BasicConfigAPI", "==> update basic config: channel name = $channelName")
        Log.d("BasicConfigAPI", "==> update basic config: order id = $orderId")
        Log.d("BasicConfigAPI",
            "==> distribution id = " + (if (cid.isBlank()) "null" else cid))
        Log.d("BasicConfigAPI",
            "==> has gyroscopic = " + NetworkUtils.hasGravitySensor(AppContext.getContext()))
        json.put("androidID", NetworkUtils.getAndroidId(AppContext.getContext()))
        json.put("versionCode", NetworkUtils.getVersionCode(AppContext.getContext()))
        json.put("device_type", NetworkUtils.getChannelName(AppContext.getContext()))
        json.put("uniq_id", HeartInfoReporter.getUniqueId())
        json.put("cid", cid)
        json.put("g_sensor", NetworkUtils.hasGravitySensor(AppContext.getContext()).toString())
        json.put("hardware", HeartInfoReporter.buildDeviceInfo())
        json.put("software", HeartInfoReporter.buildSystemInfo())
        val context = AppContext.getContext()
        // getInstallerPackageName returns null when no installer is recorded, for example after an
        // adb install, and "adb" is sent in that case.
        json.put("installer", context.packageManager.getInstallerPackageName(
            context.packageName) ?: "adb")
        // channel_name is sent only when orderId is non-null and blank. A null orderId makes the
        // check false.
        if (this.orderId?.isBlank() == true) {
            json.put("channel_name", channelName)
        }
        // org.json's put removes the key when the value is null, so a null orderId leaves order_id
        // out of the body.
        json.put("order_id", orderId)
        Log.i("BasicConfigAPI", "==> basic config params: $json")
        return json
    }
}

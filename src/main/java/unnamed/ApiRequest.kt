/*
 * Turns one integer type into a complete request kind: getUrl picks the endpoint, buildParams
 * builds the JSON body, parseResponse turns the reply text into a typed result and isRetryable
 * sets the retry policy. Each override switches on the same type, so the four branches for one
 * number belong together, and any number outside 0 to 5 falls to the tv_id branch everywhere. The
 * only state is the immutable type, and parseResponse reaches back into buildParams only to log
 * the body when notifications are missing. Results range from a Long, a String, a ShowMode, a list
 * or a result object to null.
 */
package unnamed

import android.util.Log
import java.net.URLDecoder
import java.util.LinkedList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance stands for one request kind, chosen by type.
 */
class ApiRequest(
    val type: Int
) : ResultUtils() {

    /**
     * Type 5, the server status check, never retries; every other type keeps the base class
     * policy.
     */
    override fun isRetryable(): Boolean = when (type) {
        5 -> false
        else -> super.isRetryable()
    }

    /**
     * Parses the reply for the current type. Most branches catch their own parse errors, report
     * them and return a fallback; branches 2, 1 and 5 build the JSONObject outside any try, so a
     * malformed body throws out of this method.
     */
    override suspend fun parseResponse(data: String): Any? {
        when (type) {
            0 -> try {
                val json = JSONObject(data)
                val ts = try {
                    json.getString("expiration")
                } catch (ex: Exception) {
                    null
                } ?: return 0L
                // The string is multiplied by 1000, so "90" becomes 90000; a value parseLong
                // cannot read also gives 0L.
                return StringUtils.parseLong(ts)?.times(1000L) ?: 0L
            }
            catch (e: Exception) {
                // Malformed JSON is reported and mapped to the same 0L as a missing field.
                HeartInfoReporter.reportError(e)
                return 0L
            }

            2 -> {
            // 读取数据项并解码
            Log.d("GetQRCodeInfoAPI", "get qrcode info api result: $data")
            val json = JSONObject(data)
            // Each field is URL-decoded as UTF-8, so "a%20b" becomes "a b"; a missing field stays
            // null instead of throwing.
            val qrCodeUrl = try { json.getString("qrcode_url") } catch (ex: Exception) { null }?.let { data -> URLDecoder.decode(data, "utf-8") }
            val qrCodeText = try { json.getString("qrcode_text") } catch (ex: Exception) { null
            }?.let { data -> URLDecoder.decode(data, "utf-8") }
            val qrCodeUrlPayPage = try { json.getString("qrcode_url_pay_page") } catch (ex: Exception) { null}?.let { data -> URLDecoder.decode(data, "utf-8") }
            val qrCodeTextPayPage = try { json.getString("qrcode_text_pay_page") } catch (ex: Exception
            ) {
                null
            }?.let { data -> URLDecoder.decode(data, "utf-8") }

            // All four fields are required: one null returns null, which guarantees the non-null
            // assertions below cannot fail.
            val allFields = arrayOf(qrCodeUrl, qrCodeText, qrCodeUrlPayPage, qrCodeTextPayPage)
            // 检测字段是否为null
            for (str in allFields) {
                if (str == null) {
                    return null
                }
            }

            // The constructor takes text before URL, the reverse of the order the fields are read.
            return PurchaseResult(qrCodeText!!, qrCodeUrl!!, qrCodeTextPayPage!!, qrCodeUrlPayPage!!)

            }

            3 -> try {
                val json = JSONObject(data)
                val optJson = try {
                    json.getString("ad")
                } catch (ex: Exception) {
                    null
                } ?: "false"
                // Trimming and lower-casing with Locale.ROOT make " TRUE " match as well.
                val isOpt = StringUtils.trim(optJson).toString().lowercase(Locale.ROOT) == "true"
                val ret = try {
                    json.getString("play")
                } catch (ex: Exception) {
                    null
                } ?: "false"
                // play true with ad true gives SHOW_OPT, play true alone gives SHOW_TV, ad true
                // alone gives SHOW_AD, and both false give SHOW_TV.
                return if (StringUtils.trim(ret).toString().lowercase(Locale.ROOT) == "true") {
                    when (isOpt) {
                        true -> ShowMode.SHOW_OPT
                        else -> ShowMode.SHOW_TV
                    }
                }
                else {
                    if (isOpt) {
                        ShowMode.SHOW_AD
                    }
                    else {
                        ShowMode.SHOW_TV
                    }
                }
            }
            catch (ex: Exception) {
                // Any parse failure falls back to SHOW_TV, reported through reportException
                // instead of reportError.
                HeartInfoReporter.reportException(ex)
                return ShowMode.SHOW_TV
            }

            4 -> try {
                Log.d("NetworkTestAPI", "living uris: $data")
                val json = JSONObject(data)

                var ip: String? = null
                try {
                    ip = json.getString("ip")
                } catch (ex: Exception) {
                }
                // Without an ip the whole result is null and the cdn array is not read.
                if (ip == null) {
                    return null
                }

                var cdnList: List<LabelEntryPair>? = null
                var cdnArr: JSONArray? = null
                try {
                    cdnArr = json.getJSONArray("cdn")
                } catch (ex: Exception) {
                }
                if (cdnArr != null) {
                    val list = ArrayList<LabelEntryPair>()
                    // Each element is cast to JSONObject; an element of another type throws, is
                    // reported below and ends in the final null return.
                    val items = (if (cdnArr.length() > 0) {
                        val items = ArrayList<JSONObject>()
                        val size = cdnArr.length()
                        for (i in 0 until size) {
                            items.add(cdnArr[i] as JSONObject)
                        }
                        items.toTypedArray()
                    } else {
                        emptyArray<JSONObject>()
                    })

                    if (items != null) {
                        for (item in items) {
                            var label: String? = null
                            var packetUri: String? = null

                            try {
                                label = item.getString("label")
                            } catch (ex: Exception) {
                            }
                            // An entry needs label and then addr; an entry such as {"label":"A"}
                            // without addr is dropped silently.
                            if (label != null) {
                                try {
                                    packetUri = item.getString("addr")
                                } catch (ex: Exception) {
                                }
                            }

                            var pair: LabelEntryPair? = null
                            if (packetUri != null) {
                                pair = LabelEntryPair(label!!, packetUri!!)
                            }

                            if (pair != null) {
                                list.add(pair!!)
                            }
                        }
                    }
                    // A present but empty cdn array yields a new empty list, not the shared one.
                    cdnList = list
                }
                // A missing cdn array gives the shared empty list.
                if (cdnList == null) {
                    cdnList = CdnDefaults.EMPTY_LIST
                }
                // The list comes before the ip in the constructor.
                return CdnResult(cdnList, ip)
            }
            catch (ex: Exception) {
                // After reporting, control leaves the when and reaches the null return at the end.
                HeartInfoReporter.reportError(ex)
            }

            1 -> {
            // The same payload is logged under both notification tags.
            Log.d("NotificationAtBooted", "==> Notification data: $data")
            Log.d("NotificationAtAnywhere", "==> Notification data: $data")

            val json = JSONObject(data)
            var arr: JSONArray? = null
            try {
                arr = json.getJSONArray("notify_url")
            } catch (ex: Exception) {
            }

            // Each notify_url element must itself be an array of at least title and URI; extra
            // elements are ignored and non-array elements skipped, so [["News","u"],["Solo"]]
            // yields one link.
            val notifyPairs = if (arr != null) {
                val list: LinkedList<MenuLink> = LinkedList()
                var count: Int = 0
                try {
                    count = arr.length()
                }
                catch (e: Exception) {
                    // Failures reading a length are reported and rethrown, unlike missing fields,
                    // which are skipped.
                    HeartInfoReporter.reportError(e)
                    throw e
                }

                for (i in 0 until count) {
                    var item: JSONArray? = null
                    try {
                        item = arr.getJSONArray(i)
                    }
                    catch (ex: Exception) {
                    }

                    if (item != null) {
                        var len: Int = 0
                        try {
                            len = item.length()
                        }
                        catch (ex: Exception) {
                            HeartInfoReporter.reportError(ex)
                            throw ex
                        }

                        if (len >= 2) {
                            var title: String? = null
                            var uri: String? = null
                            try {
                                title = item.getString(0)
                            }
                            catch (ex: Exception) {
                            }
                            if (title != null) {
                                try {
                                    uri = item.getString(1)
                                }
                                catch (ex: Exception) {
                                }
                            }

                            var pair: MenuLink? = null
                            if (uri != null) {
                                pair = MenuLink(title!!, uri!!)
                            }

                            if (pair != null) {
                                try {
                                    list.add(pair!!)
                                }
                                catch (ex: Exception) {
                                    HeartInfoReporter.reportError(ex)
                                    throw ex
                                }
                            }
                        }
                    }
                }
                // An empty list becomes null, so the caller cannot tell it apart from a missing
                // notify_url field.
                if (list.isNotEmpty()) {
                    list
                }
                else {
                    null
                }
            }
            else {
                Log.d("NotificationAtAnywhere", "==> notify_url field is null. post parameter:")
                // The request body is rebuilt here only to log what was sent.
                Log.d("NotificationAtAnywhere", buildParams().toString())
                null
            }

            if (notifyPairs == null) {
                Log.d("NotificationAtBooted",
                    "==> Notifications result is null")
            }
            return notifyPairs

            }

            5 -> {
            val json = JSONObject(data)

            // 读取服务器信息。
            Log.d("ServerStatus", "ServerStatus: $data")
            var status = try {
                json.getString("server_status")
            } catch (ex: Exception) {
                null
            }

            // A missing or blank server_status gives a config result with no server list.
            return if (status == null || StringUtils.isBlank(status)) {
                BasicConfigResult(null)
            } else {
                // Only the exact, case-sensitive string "true" counts, unlike the trimmed,
                // case-insensitive check in type 3.
                if (status == "true") {
                    var arr: JSONArray? = null
                    try {
                        arr = json.getJSONArray("server_list")
                    } catch (ex: Exception) {
                    }

                    // Addresses are copied in array order; a missing server_list also gives a
                    // config result without a list.
                    return if (arr != null) {
                        val list: ArrayList<String> = ArrayList()
                        val size = arr.length()
                        for (i in 0 until size) {
                            val address = arr.getString(i)
                            list.add(address)
                        }
                        BasicConfigResult(list)
                    }
                    else {
                        BasicConfigResult(null)
                    }
                }
                else {
                    // Any other status value becomes a message status whose description and qrcode
                    // are each null when absent.
                    var desc: String?
                    try {
                        desc = json.getString("description")
                    } catch (ex: Exception) {
                        desc = null
                    }

                    var qrCodeUrl: String?
                    try {
                        qrCodeUrl = json.getString("qrcode")
                    } catch (ex: Exception) {
                        qrCodeUrl = null
                    }
                    ServerMessageStatus(desc, qrCodeUrl)
                }
            }
            }

            else -> {
                try {
                    val json = JSONObject(data)
                    // tv_id is required; if it is missing, the error is reported and the method
                    // returns null.
                    val tvId = json.getString("tv_id")
                    Log.d("TVIDAPI",
                        "retrieve tv id of ${AppContext.getContext()}.androidID is $tvId")
                    return tvId
                } catch (ex: Exception) {
                    HeartInfoReporter.reportError(ex)
                }
            }
        }
        // Shared result for type 4 and the default branch after a caught exception, which is also
        // where they end without an earlier return.
        return null
    }

    /**
     * Maps each type to a fixed endpoint, with every unlisted type using the tv_id endpoint.
     */
    override fun getUrl(): String {
        when (type) {
            0 -> {
                return "https://api.alpha-media.example/get_expiration.php"
            }

            2 -> {
                return "https://pay.beta-media.example/get_qrcode_info.php"
            }

            3 -> {
                return "https://api.alpha-media.example/mobile_entry.php"
            }

            4 -> {
                return "https://api.alpha-media.example/network_test.php"
            }

            1 -> {
                return "https://api.alpha-media.example/user_notify.php"
            }

            5 -> {
                return "https://status.gamma-cdn.example/android_tv_server_status.php"
            }

            else -> {
                return "https://api.alpha-media.example/get_tv_id.php"
            }
        }
    }

    /**
     * Every body carries android_id and version_code; only type 2 adds a device_type taken from
     * the channel name.
     */
    override fun buildParams(): JSONObject {
        when (type) {
            0 -> {
                return JSONObject().apply {
                    put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                    put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()))
                }
            }

            2 -> {
                return JSONObject().apply {
                    put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                    put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()))
                    put("device_type", NetworkUtils.getChannelName(AppContext.getContext()))
            }
            }

            // Types 3 and 4 send version_code as a string, while the other types put the value
            // exactly as getVersionCode returns it.
            3, 4 -> {
                return JSONObject().apply {
                    put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                    put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()).toString())
                }
            }

            1 -> {
                return JSONObject().apply {
                    put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                    put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()))
            }
            }

            5 -> {
                return JSONObject().apply {
                    put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                    put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()))
            }
            }

            else -> {
                return JSONObject().apply {
                    put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                    put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()))
                }
            }
        }
    }
}

package unnamed

import org.json.JSONArray

/** Fetches the WeChat subscription list at [url]: a JSON array of strings. */
class WxSubsRequest(private val url: String) : ResultUtils() {

    override fun getUrl(): String = url

    override suspend fun parseResponse(data: String): Any? {
        val arr = JSONArray(data)
        return List(arr.length()) { arr.getString(it) }
    }
}

package unnamed

import org.json.JSONObject

/** Asks [url] for a WeChat scan result or web page; the answer is null until it holds a code or a url. */
class ApiRequest2(
    private val url: String?,
    val type: ApiType
) : ResultUtils() {

    override fun getUrl(): String = url!!

    override fun buildParams(): JSONObject = JSONObject().apply {
        put("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
        put("version_code", NetworkUtils.getVersionCode(AppContext.getContext()))
        put("type", type.name.lowercase())
    }

    override suspend fun parseResponse(data: String): Any? {
        val json = JSONObject(data)
        val code = try { json.getString("code") } catch (ex: Exception) { null }
        val url = try { json.getString("url") } catch (ex: Exception) { null }
        return if (code == null && url == null) null else WechatInfo(code, url)
    }
}

package unnamed

import org.json.JSONObject

/** Downloads the EPG at [url]; [summary] is kept on the result so an unchanged one skips the next download. */
class EpgDownloader(private val url: String, private val summary: String?) : ResultUtils() {

    override fun getUrl(): String = url

    override suspend fun parseResponse(data: String): Any? {
        val json = JSONObject(data)
        val map = HashMap<String, EpgChannel>()
        val parse = ActionDispatcher(json, null, map)
        json.keys().forEach { parse.apply(it) }
        return EpgData(summary, map)
    }

    suspend fun download(): EpgData = execute() as EpgData

    companion object {
        suspend fun download(list: List<String>, summary: String?, uri: String): Boolean =
            MenuCoroutine().downloadEpg(list, uri, summary ?: "")
    }
}

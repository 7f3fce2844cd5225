package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A request to the backend: execute posts buildParams as JSON to getUrl and hands the answer to
 * parseResponse; a request that may be retried is tried three times, a second apart.
 */
open class ResultUtils {
    open fun getConfigKey(): String = ""

    open fun getUrl(): String = getConfigKey()

    open fun buildParams(): JSONObject = JSONObject()

    open fun isRetryable(): Boolean = true

    open fun needsEncryption(): Boolean = false

    open suspend fun parseConfig(config: String): Any? = config

    open suspend fun parseResponse(data: String): Any? = parseConfig(data)

    suspend fun execute(): Any? {
        var attempt = 1
        while (true) {
            try {
                return parseResponse(withContext(Dispatchers.IO) { post(getUrl(), buildParams()) })
            } catch (e: IOException) {
                if (!isRetryable() || attempt++ == 3) throw e
                delay(1000L)
            }
        }
    }

    private fun post(url: String, params: JSONObject): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(params.toString().toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} from $url")
            }
            return connection.inputStream.use { String(it.readBytes()) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** Throws the exception that a failed coroutine result holds. */
        @JvmStatic
        fun throwOnFailure(result: Any?) = ResultForms.throwOnFailure(result)

        private val stored = HashMap<String, Any?>()

        /** Keeps a value the config chose, e.g. the first amazon_list item under "selected". */
        operator fun set(key: String, value: Any?) {
            stored[key] = value
        }
    }
}

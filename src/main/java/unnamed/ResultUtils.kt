package unnamed

import android.view.View
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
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
        /** Throws NullPointerException when value is null. */
        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) throw NullPointerException()
        }

        /** Throws the exception that a failed coroutine result holds. */
        @JvmStatic
        fun throwOnFailure(result: Any?) = ResultForms.throwOnFailure(result)

        /** The view with this id in the given view's tree, or null. */
        @JvmStatic
        fun findChild(view: View, id: Int): View? = view.findViewById(id)

        /** The day as the programme lists show it, e.g. 12月16日. */
        @JvmStatic
        fun formatDate(calendar: Calendar): String = SimpleDateFormat("M月d日", Locale.CHINA).format(calendar.time)
        /** The day key of the scene lists: year * 366 plus the day of the year. */
        @JvmStatic
        fun dayIndex(calendar: Calendar): Int = calendar.get(Calendar.YEAR) * 366 + calendar.get(Calendar.DAY_OF_YEAR)

        /** The time of day, e.g. 08:05. */
        @JvmStatic
        fun formatTime(calendar: Calendar): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(calendar.time)

        /** The day of the week, e.g. 星期三. */
        @JvmStatic
        fun formatWeekday(calendar: Calendar): String = SimpleDateFormat("EEEE", Locale.CHINA).format(calendar.time)

        private val stored = HashMap<String, Any?>()

        /** Keeps a value the config chose, e.g. the first amazon_list item under "selected". */
        operator fun set(key: String, value: Any?) {
            stored[key] = value
        }
    }
}

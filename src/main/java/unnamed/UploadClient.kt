/*
 * Sends content as a POST body to the fixed URL and throws an IOException unless the server
 * answers 200.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Posts a text body to one URL. */
class UploadClient(private val url: String) {
    fun upload(content: String, connectTimeout: Int, readTimeout: Int) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            connection.requestMethod = "POST"
            connection.doOutput = true
            // Kotlin encodes the text as UTF-8, and use closes the stream even if writing fails.
            connection.outputStream.use { it.write(content.toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} from $url")
            }
        } finally {
            // Runs on success and on every throw, so the connection is released either way.
            connection.disconnect()
        }
    }
}

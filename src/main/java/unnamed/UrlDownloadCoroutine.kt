/*
 * Streams a URL's body only to count its bytes into progress.totalSize, and runs each blocking
 * network call on Dispatchers.IO. A non-200 status or any other failure is logged, reported
 * through HeartInfoReporter and resets totalSize to 0, while cancellation is rethrown. The
 * connection is disconnected in every case.
 */
package unnamed

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class UrlDownloadCoroutine(
    private val url: String,
    private val progress: DownloadProgress,
) {
    suspend operator fun invoke() {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var connection: HttpURLConnection? = null
        try {
            val conn = withContext(Dispatchers.IO) { URL(url).openConnection() } as HttpURLConnection
            connection = conn
            conn.connectTimeout = 10 * 1000
            conn.readTimeout = 5 * 1000
            val code = withContext(Dispatchers.IO) { conn.responseCode }
            if (code != 200) {
                // error throws IllegalStateException, which the catch below handles like any other
                // failure.
                error("\"$url\" response code=$code")
            }
            conn.inputStream.use { input ->
                while (true) {
                    val readSize = withContext(Dispatchers.IO) { input.read(buffer) }
                    if (readSize == -1) {
                        break
                    }
                    // Adds to the existing total, which is not reset at the start; each read adds
                    // at most DEFAULT_BUFFER_SIZE bytes.
                    progress.totalSize += readSize
                    // A short pause between reads, which also lets cancellation stop the loop.
                    delay(5L)
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("NWTHomeModel", "\$[$url]->${e.message}", e)
            HeartInfoReporter.reportException(e)
            progress.totalSize = 0L
        } finally {
            connection?.disconnect()
        }
    }
}

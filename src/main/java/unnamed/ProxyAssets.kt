package unnamed

import android.content.Context
import com.jupitermedia.TvBoxIndependent.R
import java.io.File

object ProxyAssets {
    /** Copies the bundled client certificate to a file for the native proxy and returns the file. */
    fun extract(context: Context): File {
        val file = File(context.filesDir, "client.crt")
        context.resources.openRawResource(R.raw.client).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}

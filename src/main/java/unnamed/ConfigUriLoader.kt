/*
 * Suspending task that reads the string at position in the model's items and fetches it on the IO
 * dispatcher: kind 0 passes it to ConfigRepository.load, any other kind passes it to downloadMenu,
 * and the fetched value is returned.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigUriLoader(
    private val model: ConfigModel,
    private val position: Int,
    private val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                Log.d("LaunchModel", "Loading config uri: ${model.getItems()[position]}")
                // A non-string item here throws ClassCastException before any IO starts.
                val uri = model.getItems()[position] as String
                return withContext(Dispatchers.IO) {
                    ConfigRepository.load(uri)
                }
            }
            else -> {
                // The menu job is made on the caller's dispatcher, and only downloadMenu moves to IO.
                val epgUrl = StartupTaskCoroutine()
                val uri = model.getItems()[position] as String
                return withContext(Dispatchers.IO) {
                    epgUrl.downloadMenu(uri)
                }
            }
        }
    }
}

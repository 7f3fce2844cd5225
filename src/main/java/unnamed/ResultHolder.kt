package unnamed

import java.io.IOException
import kotlinx.coroutines.coroutineScope

/** A timed start stage: its name for the log and its timeout in seconds. */
class ResultHolder(@JvmField val timeoutSeconds: Int, @JvmField val name: String) {
    /** Runs block under the timeout: (true, its result), (false, the error) or, on timeout, (false, null). */
    suspend fun execute(block: suspend () -> Any?): BillingErrorEvent = coroutineScope {
        WorkTimeoutCoroutine(this@ResultHolder) {
            try {
                BillingErrorEvent(true, block())
            } catch (e: IOException) {
                BillingErrorEvent(false, e)
            }
        }.run(this)
    }
}

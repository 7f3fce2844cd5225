package unnamed

import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A timed start stage: its name and timeout in seconds. While it runs, TimerLoop counts it down
 * on [TimerTask.ticks], which the launcher screen shows.
 */
class ResultHolder(@JvmField val timeoutSeconds: Int, override val name: String) : TimerTask {
    /** The value the stage produced or was set up with. */
    @JvmField
    var result: Any? = null

    override val seconds: Int
        get() = timeoutSeconds

    /** Runs block under the timeout: (true, its result), (false, the error) or, on timeout, (false, null). */
    suspend fun execute(block: suspend () -> Any?): BillingErrorEvent = coroutineScope {
        val countdown = launch { TimerLoop(this@ResultHolder).run() }
        WorkTimeoutCoroutine(this@ResultHolder) {
            try {
                BillingErrorEvent(true, block())
            } catch (e: IOException) {
                BillingErrorEvent(false, e)
            }
        }.run(this).also { countdown.cancel() }
    }
}

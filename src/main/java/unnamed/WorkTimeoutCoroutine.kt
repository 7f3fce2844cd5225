/*
 * Runs a suspending callback under a timeout taken from the work item, while a separate job logs a
 * heartbeat every second. A timeout produces BillingErrorEvent(false, null) and an exception
 * report. Start and end messages are uploaded, then the heartbeat job is cancelled.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Date

class WorkTimeoutCoroutine(
    private val work: ResultHolder,
    private val callback: suspend () -> BillingErrorEvent
) {

    suspend fun run(scope: CoroutineScope): BillingErrorEvent {
        val label = work.name

        // ---- Timer Setup ----
        val timerJob = scope.launch {
            // Loops until it is cancelled at the end of run.
            while (true) {
                delay(1000L)
                Log.d("TimerNotification", "working: $label")
            }
        }
        // give the timer a moment to start
        delay(500)

        // Adds one second of grace, so a timeoutSeconds of 5 gives 6000 ms.
        val timeoutMs = (work.timeoutSeconds + 1) * 1000L

        val startMsg = "start working: $timeoutMs, $label, at: ${Date()} "
        Log.d("TimerNotification", startMsg)
        HeartInfoReporter.upload("START_WORKING", startMsg, false)

        // ---- Execute callback with timeout ----
        val result = withTimeoutOrNull(timeoutMs) {
            callback.invoke()
        }

        // ---- Timeout Case ----
        val finalResult = if (result == null) {
            val msg = "Timeout of doing: $timeoutMs, $label"
            Log.d("TimerNotification", msg)
            HeartInfoReporter.reportException(IllegalStateException(msg))

            BillingErrorEvent(false, null)
        } else {
            result
        }

        val endMsg = "start working: $timeoutMs, $label, at: ${Date()} "
        Log.d("TimerNotification", endMsg)
        HeartInfoReporter.upload("END_WORKING", endMsg, false)

        // ---- Cancel Timer ----
        timerJob.cancel()
        Log.d("TimerNotification", "cancel timer $label")

        return finalResult
    }
}

/*
 * Runs a Delegate action once, logging and uploading start and end messages that carry durationMs,
 * the task name and the time. The action's result is wrapped in a BillingErrorEvent with a
 * constant true flag.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.delay
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TimerWorker(
    private val durationMs: Long,
    private val task: TimerTask,
    private val action: Delegate, // a suspend action: invoked with the continuation
)
{
    suspend fun run(): BillingErrorEvent {
        val result = true
        val task_name = task.name
        var msg = "start doing: $durationMs, $task_name, at: ${Date()} "
        Log.d("TimerNotification", msg)
        HeartInfoReporter.upload("START_WORKING_DOING", msg, false)
        // If the action returns COROUTINE_SUSPENDED, the coroutine waits until it resumes the
        // continuation; any other return value is used at once.
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(it) }
        delay(100)
        msg = "end doing: $durationMs, $task_name, at: ${Date()} "
        Log.d("TimerNotification", msg)
        HeartInfoReporter.upload("START_WORKING_DOING", msg, false)
        return BillingErrorEvent(result, value)
    }
}

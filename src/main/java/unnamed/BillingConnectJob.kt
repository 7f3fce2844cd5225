/*
 * Skips all work when there is no network; otherwise launches a StartupCoroutine on a new
 * MainScope and joins it under a timeout, so finishing in time gives true and anything else gives
 * false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeoutException

/**
 * Starts the billing client connection and waits up to 30 seconds for it.
 */
class BillingConnectJob : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        android.util.Log.d("GoogleBillClientJob", ">>> Connect <<<")
        // No job is launched and nothing is reported when offline.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) return false
        val job = CoroutineUtils.launch(MainScope(), null, null, StartupCoroutine(2, null, 7), 3)
        return try {
            withTimeout(30000L) {
                job.join()
            }
            true
        } catch (ce: TimeoutCancellationException) {
            // The job needs cancelling here because withTimeout only cancels the join, not a job
            // launched in its own scope.
            job.cancel(null)
            val re = TimeoutException("Connecting to google billing client is time out: " + ErrorLogger.describe(ce) + " ")
            HeartInfoReporter.reportError(re)
            false
        }
    }
}

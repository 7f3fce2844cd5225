package unnamed

import kotlinx.coroutines.CoroutineScope

/** A start step run as a timed stage, for withContext. */
class StepRunner(private val work: ResultHolder, private val step: suspend () -> Any?) :
    suspend (CoroutineScope) -> BillingErrorEvent {
    override suspend fun invoke(scope: CoroutineScope): BillingErrorEvent = work.execute(step)
}

/*
 * Wraps a suspend action as a job; invoke ignores the scope and variant.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendActionJob(
    private val action: suspend () -> Unit, val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}

/*
 * Runs one of two lifecycle-bound jobs for a PlayUriFragment: kind 0 calls handleResumed once
 * resumed, and any other kind waits 11 seconds and, once started, reports a stall if idleCheckTime
 * is over 10 seconds old.
 */
package unnamed

import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LifecycleWaiter(
    private val owner: PlayUriFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // Runs right away when the lifecycle already is RESUMED, else waits for it.
            owner.lifecycle.withResumed {
                PlayUriFragment.handleResumed(owner)
            }
        } else {
            delay(11000L)
            owner.lifecycle.withStarted {
                if (System.currentTimeMillis() - owner.idleCheckTime > 10000L) {
                    // Long.MAX_VALUE makes any later elapsed time negative, so the stall is
                    // reported at most once.
                    owner.idleCheckTime = Long.MAX_VALUE
                    HeartInfoReporter.upload("WAITING TOO LONG", owner.getProgramViewModel().config.toString(), false)
                }
            }
        }
    }
}

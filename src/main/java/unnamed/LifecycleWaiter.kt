package unnamed

import kotlin.coroutines.coroutineContext

class LifecycleWaiter(
    private val owner: AbsPlayUriFragment,
    private val kind: Int
) {
    suspend fun invoke(scope: vp) {
        if (kind == 0) {
            val needs = owner.V
            val requiredState = bm0.RESUMED
            val dispatcher = sp0.a.k
            val skip = dispatcher.n(coroutineContext)
            // Run right away when the lifecycle already is in the required state.
            if (!skip) {
                val current = needs.d
                if (current == bm0.DESTROYED) {
                    throw dm0(null)
                }
                if (current.compareTo(requiredState) >= 0) {
                    AbsPlayUriFragment.handleResumed(owner)
                    return
                }
            }
            hj0.S(needs, requiredState, skip, dispatcher, PlayUriCallback(owner, 0))
        } else {
            kq.h(11000L)
            val needs = owner.V
            val requiredState = bm0.STARTED
            val dispatcher = sp0.a.k
            val skip = dispatcher.n(coroutineContext)
            if (!skip) {
                val current = needs.d
                if (current == bm0.DESTROYED) {
                    throw dm0(null)
                }
                if (current.compareTo(requiredState) >= 0) {
                    if (System.currentTimeMillis() - owner.waitStartTime > 10000L) {
                        owner.waitStartTime = Long.MAX_VALUE
                        EventReporter.reportEvent("WAITING TOO LONG", owner.N().d.toString(), false)
                    }
                    return
                }
            }
            hj0.S(needs, requiredState, skip, dispatcher, PlayUriCallback(owner, 3))
        }
    }
}

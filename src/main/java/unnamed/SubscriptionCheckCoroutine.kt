/*
 * Runs one suspending call to ConfigRepository.whichTest as a hand-built coroutine state machine.
 * State 0 starts the call on the IO dispatcher and returns its value at once if it does not
 * suspend, and state 1 receives the resumed value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscriptionCheckCoroutine(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion), Delegate {
	private var value: Int = 0
	override fun invokeSuspend(result: Any?): Any? {
		return when(this.value) {
			0 -> {
				ResultUtils.throwOnFailure(result)
				this.value = 1
				// Runs the check on the IO dispatcher; a suspended run resumes in state 1.
				val checkOnIo: suspend () -> Any? = {
					withContext(Dispatchers.IO) { ConfigRepository.whichTest() }
				}
				checkOnIo.startCoroutineUninterceptedOrReturn(this)
			}
			1 -> {
				ResultUtils.throwOnFailure(result)
				result
			}
			else -> { throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }
		}
	}
	override fun create(completion: Continuation<*>): Continuation<Unit> {
		return SubscriptionCheckCoroutine(1, completion)
	}
	/**
	 * Each call builds a fresh instance tied to the given continuation and starts it from state 0.
	 */
	override fun invoke(p1: Any?): Any? {
		return (create(p1 as Continuation<*>) as SubscriptionCheckCoroutine).invokeSuspend(Unit)
	}
}

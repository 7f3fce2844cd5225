package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The shell of the merged suspend bodies: create makes a fresh instance for a completion,
 * invokeSuspend runs the state machine from its label with the plain result (a value, or a failure
 * that ResultForms.throwOnFailure throws), and a resume runs it again on the completion's
 * dispatcher and hands the outcome to the completion once it no longer suspends.
 */
abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>?

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val plain = result.exceptionOrNull().let { if (it == null) result.getOrNull() else ResultForms.failure(it) }
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resume(plain) })
        } else {
            resume(plain)
        }
    }

    private fun resume(plain: Any?) {
        val outcome = try {
            invokeSuspend(plain).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            ResultForms.failure(e)
        }
        val failure = ResultForms.exceptionOf(outcome)
        completion!!.resumeWith(if (failure == null) Result.success(outcome) else Result.failure(failure))
    }
}

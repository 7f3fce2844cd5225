/*
 * Lets callers pass a continuation explicitly: each helper wraps the suspend call in a lambda and
 * starts it on that continuation. The result is either the value at once or COROUTINE_SUSPENDED,
 * in which case the continuation is resumed later.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// emit, collect and execute with the continuation passed explicitly, as the state machines call them

@Suppress("UNCHECKED_CAST")
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/**
 * Here the continuation receives execute's value, so it is cast to Any? rather than Unit.
 */
@Suppress("UNCHECKED_CAST")
fun ResultUtils.execute(continuation: Continuation<*>): Any? =
    suspend { execute() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

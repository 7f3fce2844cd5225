/*
 * invoke builds a fresh block bound to the caller's continuation and runs it at once.
 * invokeSuspend rethrows a failed result, then has BillingManager reconnect, and finishes in that
 * single step without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Block run on a background dispatcher: (re)creates and connects the Google billing client. */
class ConnectBillingBlock(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), TwoArgFunction {

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>?) as ConnectBillingBlock).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = ConnectBillingBlock(2, completion)

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        BillingManager.reconnect()
        return Unit
    }
}

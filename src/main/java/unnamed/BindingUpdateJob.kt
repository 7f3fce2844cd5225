package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.withResumed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Error screen work on a status item. Kind 0 loads the item's picture on IO and publishes it; kind 1
 * waits until the fragment is resumed, then shows the item's text and starts kind 0.
 */
class BindingUpdateJob(
    private val activity: ErrorFragment,
    private val config: StatusItem,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), TwoArgFunction {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>?) as BindingUpdateJob).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        BindingUpdateJob(activity, config, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(value)
                label = 1
                value = if (kind == 0) {
                    CoroutineUtils.withContext(IoDispatcher.INSTANCE, SuspendTask(config, null, 3), this)
                } else {
                    // A destroyed lifecycle can never reach RESUMED, so withResumed throws instead of waiting.
                    suspend { activity.lifecycle.withResumed { TaskRunner(5, activity, config).invoke() } }
                        .startCoroutineUninterceptedOrReturn(this)
                }
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null bitmap leaves the previously published one in place.
        if (kind == 0 && value != null) {
            activity.thirdState.value = value as Bitmap
        }
        return Unit
    }
}

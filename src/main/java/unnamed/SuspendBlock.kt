package unnamed

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Waits for the first downloaded menu, then fills the menu fragment and moves to the playing channel. */
class SuspendBlock(private val fragment: ProgramMenuFragment, completion: Continuation<Any?>?, private val kind: Int) :
    SuspendLambda(2, completion), TwoArgFunction {
    private var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>?) as SuspendBlock).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = SuspendBlock(fragment, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        if (label == 0) {
            label = 1
            if (RBufObject.first(DownloadTasks.defaultFlow, this as Continuation<Any>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val config = fragment.viewModel.currentGroup() ?: return Unit
        ProgramMenuFragment.setupMenu(fragment, config)
        // moves the channel list to the playing channel and focuses it (RequestCoroutine 2)
        CoroutineUtils.launch(fragment.lifecycleScope, null, null, RequestCoroutine(config, fragment.viewModel.menuState.value ?: config.get(0), fragment, null, 2), 3)
        return Unit
    }
}

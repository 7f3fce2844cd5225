package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.coroutines.coroutineContext

class BindingUpdateJob(
    private val activity: StatusItem,
    private val config: ChannelItem
) {

    suspend fun invokeSuspend(): Any? {
        // A null bitmap leaves the previously published one in place.
        val bitmap = CoroutineBuilders.switchContext(IoDispatcher.INSTANCE, UrlDownloadCoroutine(config, null, 3)) as Bitmap?
        if (bitmap != null) {
            activity.bitmapState.update(bitmap)
        }
        return Unit
    }

    /**
     * Shows the trimmed title and loading layout, then loads the bitmap in the activity's
     * lifecycle scope.
     */
    suspend fun invokeSuspendReset() {
        val owner = activity.lifecycleRegistry
        val mainImmediate = MainDispatcherHolder.main.immediate
        val inappropriateBlockingMethodCall =
            mainImmediate.needsDispatch(coroutineContext)
        val showTitle = {
            (activity.binding.loadingLayout as LinearLayout).visibility = View.VISIBLE
            (activity.binding.titleText as TextView).text = config.title.trim().toString()
            CoroutineBuilders.launch(LifecycleScopes.scopeOf(activity)) {
                BindingUpdateJob(activity, config).invokeSuspend()
            }
            Unit
        }
        // Runs at once when already resumed on the main thread, otherwise waits for RESUMED
        if (!inappropriateBlockingMethodCall) {
            val state = owner.currentState
            // A destroyed lifecycle can never reach RESUMED, so this throws instead of waiting.
            if (state == LifecycleState.DESTROYED) {
                throw DestroyedLifecycleException(null)
            }
            if (state >= LifecycleState.RESUMED) {
                showTitle()
                return
            }
        }
        // Suspends until RESUMED and then runs showTitle, dispatching to main only when needed.
        FlowUtils.suspendUntilState(
            owner,
            LifecycleState.RESUMED,
            inappropriateBlockingMethodCall,
            mainImmediate,
            showTitle
        )
    }
}

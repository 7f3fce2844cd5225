/*
 * Runs a three-second countdown on a SceneProgressFragment and shows the remaining seconds as
 * styled HTML. It then closes the menu dialog and, if the fragment's discountJob is still active,
 * runs the callback once the activity is resumed. The whole sequence holds the fragment's
 * scrollCompleted mutex, so a second countdown waits until the first has finished.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.util.Log
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

internal class SceneProgressCoroutine(
    private val fragment: SceneProgressFragment,
    private val callback: Action,
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: SceneProgressFragment, callback: Action, completion: Continuation<*>?) : this(fragment, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.scrollCompleted.withLock {
            var count = 3
            // Shows 3, 2 and 1 at one-second steps, and a cancelled scope ends the loop early.
            while (count > 0 && scope.isActive) {
                val numberHtml = "<big>$count</big> <font color='#AAAAAA'><small>秒</small></font>"
                Log.d("SceneProgressFragment", "Discount number: $count")
                // withResumed suspends until the fragment is resumed, so the text is only set
                // while it is resumed.
                fragment.lifecycle.withResumed {
                    fragment.binding.timeDiscount.text = if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(numberHtml, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(numberHtml)
                    }
                }
                delay(1000L)
                count--
            }
            MenuCoordinator.closeDialogs(fragment.requireActivity(), MenuState.MENU)
            val job = fragment.discountJob
            if (job != null && job.isActive) {
                fragment.requireActivity().lifecycle.withResumed {
                    callback.invoke()
                }
            }
        }
    }
}

/*
 * Builds a view for each subscription option in id order, then wires keyboard focus between the
 * option titles. Google options get their title formatted first, and options implementing
 * RenderCallback get a WeChat presenter; both kinds of view are created only while the fragment is
 * resumed. The title views, plus the already-subscribed text when it is visible, are stored on the
 * fragment, the first one is focused, and each gets a key listener that names its neighbours.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class EnjoinOptionsCollector(
    private val fragment: SubscriptionHomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val options = (fragment.subscriptionOptions as List<EnjoinOption>).sortedBy { it.id }
        val views = ArrayList<OptionItemView>()
        for (option in options) {
            val types = NetworkUtils.isFireboxApp(fragment.requireContext())
            val view: OptionItemView? = if (option is GoogleEnjoinOption) {
                // If formatting takes more than 10 seconds the result is null and the option gets
                // no view.
                val formatted = withTimeoutOrNull(10000L) {
                    option.formatTitle(fragment.purchaseRequest)
                }
                if (formatted != null) {
                    fragment.lifecycle.withResumed {
                        OptionItemView(fragment.binding.optionsLly as ViewGroup, formatted, DismissAction(fragment, 1))
                    }
                } else {
                    null
                }
            } else if (option is RenderCallback) {
                fragment.lifecycle.withResumed { SubscriptionHomeFragment.createWechatPresenter(fragment, option) }
            } else {
                if (option is AmazonOption && types) {
                    Log.d("SubscriptionHomeFrg", "New amazon order")
                }
                null
            }
            if (view != null) views.add(view)
        }
        val textViews = ArrayList<TextView>()
        // When the already-subscribed text is visible it is appended after the option titles, so
        // it becomes the last focus stop.
        val titleViews: List<TextView> = if ((fragment.binding.alreadyTvw as View).visibility == View.VISIBLE) {
            for (view in views) textViews.add(view.viewHolder.textView)
            textViews + (fragment.binding.alreadyTvw as TextView)
        } else {
            for (view in views) textViews.add(view.viewHolder.textView)
            textViews
        }
        fragment.optionViews = titleViews
        val lastView = titleViews.lastOrNull()
        if (lastView != null) {
            val optionView = titleViews.firstOrNull()
            if (optionView != null) {
                fragment.setFocusedOption(optionView)
                // Each title moves focus to its neighbours; the first and last point at themselves
                var idx = 0
                for (item in titleViews) {
                    // With titles A, B and C, A gets prev A and next B, B gets A and C, and C gets
                    // B and C; a single title points at itself both ways.
                    val prev: TextView = if (item == optionView) optionView else titleViews[idx - 1]
                    val next: TextView = if (item == lastView) lastView else titleViews[idx + 1]
                    val listener = FocusKeyListener(fragment, prev, item, next)
                    item.setOnKeyListener(listener)
                    idx++
                }
            }
        }
    }
}

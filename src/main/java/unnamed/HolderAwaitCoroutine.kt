package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HolderAwaitCoroutine(
    val recyclerView: AnimatedRecyclerView,
    val position: Int,
    val lifecycle: BaseFragment,
    val onHolderReady: (BoundViewHolder) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var holder: RecyclerView.ViewHolder?
        recyclerView.scrollToPosition(position)

        // Poll until the holder for the position is bound, the scope ends or the fragment is no longer resumed.
        do {
            holder = recyclerView.findViewHolderForAdapterPosition(position)
            // The delay runs even after the holder is found, so the callback always waits at least
            // 100 ms.
            delay(100L)
        } while (holder == null && scope.isActive && lifecycle.isResumed)

        // Both checks repeat the loop's exit conditions, so reaching the callback means the loop
        // ended on a non-null holder.
        if (scope.isActive && lifecycle.isResumed) {
            onHolderReady(holder!! as BoundViewHolder)
        }
    }
}

package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HolderAwaitCoroutine(
    val recyclerView: AnimatedRecyclerView,
    val position: Int,
    val lifecycle: BaseFragment,
    val onHolderReady: (BoundViewHolder) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var holder: RecyclerView.ViewHolder?
        recyclerView.g0(position)

        // Poll until the holder for the position is bound, the scope ends or the state drops below 7.
        do {
            holder = recyclerView.G(position)
            // The delay runs even after the holder is found, so the callback always waits at least
            // 100 ms.
            delay(100L)
        } while (holder == null && scope.isActive && lifecycle.state >= 7)

        // Both checks repeat the loop's exit conditions, so reaching the callback means the loop
        // ended on a non-null holder.
        if (scope.isActive && lifecycle.state >= 7) {
            onHolderReady(holder!! as BoundViewHolder)
        }
    }
}

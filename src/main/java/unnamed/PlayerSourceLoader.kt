/*
 * Finds a playable source for the current channel, then publishes and reports it. obtainPlayUri is
 * tried first with the excluded set, then with the remaining protocols, then with all protocols
 * every 100 ms until one answers or the scope is no longer active.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerSourceLoader(
    private val state: PlayerViewModel2,
    private val playingState: PlayingState,
    private val excluded: Set<Protocol>
) {

    companion object {
        @JvmStatic
        fun block(state: PlayerViewModel2, playingState: PlayingState, excluded: Set<Protocol>): suspend CoroutineScope.() -> Unit =
            { PlayerSourceLoader(state, playingState, excluded).load(this) }
    }

    suspend fun load(scope: CoroutineScope) {
        var waited = PlayerViewModel2.obtainPlayUri(state, playingState, excluded)
        delay(100L)

        if (!scope.isActive) return

        if (waited == null) {
            // With excluded = {A} out of {A, B, C}, the second try uses {B, C}; an empty exclusion
            // set means all protocols are tried.
            val candidates = if (excluded.isEmpty()) {
                Protocol.entries.toSet()
            } else {
                Protocol.entries.filterNot { it in excluded }.toSet()
            }
            if (candidates.isNotEmpty()) {
                waited = PlayerViewModel2.obtainPlayUri(state, playingState, candidates)
            }
        }

        // Keep retrying with every known source until one answers or the scope is cancelled
        while (waited == null) {
            if (!scope.isActive) break
            delay(100L)
            val p = Protocol.entries.toSet()
            val good = PlayerViewModel2.obtainPlayUri(state, playingState, p)
            waited = good
        }

        // The result is still null only when the loop stopped because the scope was cancelled.
        if (waited == null) return

        val good = waited
        val source = good.uri
        playingState.uri = source

        val msg = "waited: ${good.label}, $source"
        Log.d("PlayerViewModel", msg)
        HeartInfoReporter.upload("READY", msg, true)

        ConnectingEvent(
            playingState.channelName,
            playingState.backwardIndex == 0
        ).let {
            it.label = good.label
            state.pendingState.postValue(it)
        }
        // The connecting event, which carries the source's label, is posted before the result
        // itself.
        state.eventState.postValue(waited)
    }
}

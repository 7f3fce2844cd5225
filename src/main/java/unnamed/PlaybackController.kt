package unnamed

import kotlinx.coroutines.CoroutineScope

/** Follows the main model's events: each one arrives with the one before it. */
interface PlaybackController {
    fun onChanged(previous: Any?, value: Any?, scope: CoroutineScope)
}

package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A named stage counted down in seconds; its ticks go to [ticks]. */
interface TimerTask {
    val name: String
    val seconds: Int

    companion object {
        @JvmStatic
        val ticks = MutableSharedFlow<TimerTickEvent>(1)
    }
}

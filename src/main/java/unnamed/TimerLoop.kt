/*
 * Counts task.seconds down, emitting the remaining count to TimerTask.ticks each second.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.delay

class TimerLoop(private val task: TimerTask) {

    suspend fun run() {
        // With seconds = 3 it emits 3, 2, 1; zero emits nothing.
        for (index in 0..(task.seconds - 1)) {
            val msg = task.name
            TimerTask.ticks.emit(TimerTickEvent(task.seconds - index, msg))
            Log.d("TimerNotification", "------ ${task.name} ${task.seconds - index}")
            delay(1000)
        }
    }
}

/*
 * Tracks a position inside a program's time range and clamps requested positions before handing
 * them to SceneNotifier. initByProgram must run first: it loads the tolerance, the range and the
 * backward offset, then calls moveSeconds. The time helpers measure against
 * System.currentTimeMillis, so their results change between calls. moveSeconds compares its
 * argument with the minute counts from elapsedMinutes and totalMinutes.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SceneProgressModel:ViewModel() {
    var programId:String? = null
    var backwardToleranceSeconds = 0
    var progressSeconds = 0
    var tempOffset = 0
    var message:String? = null
    private val sceneRange = MutableLiveData<TimeRange?>()
    val sceneRangeFlow = sceneRange
    /**
     * Stays at -1 until initByProgram stores the loaded offset.
     */
    var lastSyncedPosition = -1
    private val rateState = MutableLiveData<Float?>()
    val rateStateFlow = rateState

    /**
     * Shifts the range start by tempOffset minutes (times 60000 ms); for example, start 10:00,
     * tempOffset 5 and now 10:20 give 900. With no range, the start is 0.
     */
    fun elapsedSeconds():Int {
        val range = sceneRange.getValue()
        val start = tempOffset * 60000L + (if (range != null) range.start.getTime() else 0L)
        return ((System.currentTimeMillis() - start) / 1000L).toInt()
    }
    /**
     * Returns 0 with no range, and a negative value if the range starts in the future.
     */
    fun elapsedMinutes():Int {
        sceneRangeFlow.getValue().let {  timeRange: TimeRange?->
            timeRange?.let{
                return ((System.currentTimeMillis() - it.start.time) / 60000L).toInt()
            }
        }
        return 0

    }
    /**
     * Gives the range length in whole minutes, truncated, or 0 when there is no range.
     */
    fun totalMinutes():Int {
        sceneRangeFlow.getValue().let{timeRange: TimeRange? ->
            return timeRange?.let{
                ((it.stop.time - it.start.time) / 60000L).toInt()
            } ?: 0
        }
    }
    suspend fun initByProgram(program:PlayingState) {
        programId = program.channelId
        backwardToleranceSeconds = program.maxBackward
        val backwardResources = program.backwardResources
        // Without backward resources, sceneRange and the offsets keep their previous values and
        // moveSeconds is not called.
        if(backwardResources == null || backwardResources.isEmpty()) {
            Log.d("SceneProgressModel", "initByProgram: no hasBackwardRes")
            return
        }
        Log.d("SceneProgressModel", "initByProgram backward: " + program.backwardOffset)
        sceneRange.value = ChannelModel.sceneOf(program)
        val task = viewModelScope.async {
            ChannelModel.getBackwardOffset(AppContext.cid, program)
        }
        val offset = task.await()
        progressSeconds = offset
        lastSyncedPosition = offset
        delay(100)
        moveSeconds(offset)
    }
    /**
     * Ignored while progressSeconds is negative, and the step is added to the stored field.
     */
    fun moveBy(rValue: Int) {
        val progressSeconds = progressSeconds
        if(progressSeconds < 0) {
            return
        }
        moveSeconds(progressSeconds + rValue)
    }
    fun moveSeconds(rValue: Int) {
        Log.d(
            "SceneProgressModel",
            "moveSeconds: tempOffset: " + this.tempOffset + ", length: " + this.totalMinutes() + " minutes"
        )
        // With no range or a range shorter than a minute, the offset is reset and rate 1 is
        // published.
        if (this.totalMinutes() <= 0) {
            tempOffset = 0
            rateState.setValue(1f)
            Log.d("SceneProgressModel", "moveSeconds: no scene")
            return
        }
        // Every branch below invokes this exactly once, with a message or null and a minute value.
        val sceneNotifier = SceneNotifier(1, this)
        this.message = ""
        val toleranceMinutes = this.backwardToleranceSeconds / 60
        val totalMinutes = this.totalMinutes()
        val elapsedMinutes = this.elapsedMinutes()
        Log.d(
            "SceneProgressModel",
            "moveSeconds: tmOffset: $rValue, totalMinutes: $totalMinutes, startBackwardMinutes: $elapsedMinutes"
        )
        // Example with total 120, elapsed 90 and tolerance 1800 s (30 min): 130 and 100 both give
        // 90, 50 is raised to 60, 70 passes, and -5 gives null, 0.
        if (rValue > this.totalMinutes()) {
            if (this.elapsedMinutes() <= this.totalMinutes()) {
                Log.d("SceneProgressModel", "已经到达回放终点")
                sceneNotifier("已经到达回放终点", this.elapsedMinutes())
            } else {
                Log.d("SceneProgressModel", "已经到达节目终点")
                sceneNotifier("已经到达节目终点", this.totalMinutes())
            }
        } else if (rValue > this.elapsedMinutes()) {
            Log.d("SceneProgressModel", "已经到达回放终点")
            sceneNotifier("已经到达回放终点", this.elapsedMinutes())
        } else if (rValue < this.elapsedMinutes() - toleranceMinutes) {
            if (rValue < 0) {
                sceneNotifier(null, 0)
            } else {
                Log.d("SceneProgressModel", "已经到达回放起点")
                sceneNotifier("已经到达回放起点", this.elapsedMinutes() - toleranceMinutes)
            }
        } else if (rValue < 0) {
            sceneNotifier(null, 0)
        } else {
            sceneNotifier(null, rValue)
        }
    }
}

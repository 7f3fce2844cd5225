package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The EPG fragment: shows a channel's backward segments through its [EpgState]. */
abstract class EpgFragment : BaseFragment() {
    @JvmField
    val epgState = MutableLiveData(EpgState())

    /** The program under focus, which a tap or a downward swipe opens. */
    @JvmField
    val selectedProgram = MutableLiveData<PlayingState>()

    /** Where the current touch went down; Float.MAX_VALUE when no touch is in progress. */
    @JvmField
    var startTouchPoint = TouchPoint(Float.MAX_VALUE, Float.MAX_VALUE)

    lateinit var binding: EpgBinding

    abstract fun openProgram(program: PlayingState)

    /** Points the EPG at the path's channel and measures its segments when it has backward resources. */
    fun playAlterPath(path: PlayingState) {
        val state = epgState.value!!
        state.channelId = path.channelId!!
        state.channelName = path.channelName
        if (!path.backwardResources.isNullOrEmpty()) {
            Log.d("EPGViewModel", "initByProgram backward: ${path.backwardResources}")
            state.viewModelScope.launch { BackwardLoader.measureEpgSegments(state, path) }
        } else {
            Log.d("EPGViewModel", "initByProgram: no hasBackwardRes")
            state.backwardList.value = emptyList()
        }
    }
}

package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The EPG screen's model: the channel shown and its backward (time-shift) segments, also by day. */
class EpgState : ViewModel() {
    @JvmField
    var channelId: String? = null

    @JvmField
    var channelName: String? = null
    var segments: List<TimeRange>? = null

    @JvmField
    val backwardList = MutableLiveData<List<TimeRange>>()
    val segmentsByDay = MutableLiveData<Map<Int, List<TimeRange>>>()
}

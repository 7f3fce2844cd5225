package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value on to [target]: kind 4 posts it to a live data, other kinds emit it to a collector. */
internal class ForwardingCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> (target as MutableLiveData<Any?>).postValue(value)
            else -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}

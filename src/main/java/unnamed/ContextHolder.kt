package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The main model: its context and the events playback follows. */
class ContextHolder(@JvmField val context: Context) : ViewModel() {
    val events = MutableSharedFlow<Any?>()
}

package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.sync.Mutex

/** The fragment added under "evdatra.video.msg"; [mutex] lets one show run at a time. */
class VideoMessageFragment : Fragment() {
    companion object {
        @JvmField
        val mutex = Mutex()
    }
}

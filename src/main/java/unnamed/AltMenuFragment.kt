package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.sync.Mutex

/** The other menu fragment; [showLock] lets one show of it run at a time. */
class AltMenuFragment : Fragment() {
    companion object {
        @JvmField
        val showLock = Mutex()
    }
}

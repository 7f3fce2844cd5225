package unnamed

import androidx.lifecycle.MutableLiveData

/** The player's status line, shared by the player screens. */
object PlayerStatus {
    @JvmField
    val statusText = MutableLiveData<String>()
}

package unnamed

import android.net.Uri

/** A playable URI obtained for a channel, with the protocol that gave it. */
data class ResourceResult(val label: Protocol, val uri: Uri)

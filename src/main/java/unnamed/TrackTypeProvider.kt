package unnamed

import androidx.media3.common.Format

/** Tells the track type of a subtitle format. */
interface TrackTypeProvider {
    fun getTrackType(format: Format): Int
}

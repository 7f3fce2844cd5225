package unnamed;

import androidx.media3.common.AdPlaybackState;

/** The ad playback state of a period without ads. */
public final class TimeConstants {
    public static final AdPlaybackState DEFAULT = AdPlaybackState.NONE;
}

/*
 * Supplies playback AudioAttributes, built on the first request and cached. Every instance
 * compares equal, which matches the constant hash.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class PlaybackAudioAttributes {

    public static final PlaybackAudioAttributes DEFAULT = new PlaybackAudioAttributes();
    public AudioAttributes audioAttributes;

    static {
        FragmentUtils.listOfInts(0, 1, 2, 3, 4);
        BundleUtils.toKey(5);
        BundleUtils.toKey(6);
    }

    public final AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            // Content type 0 and usage 1 are the platform's CONTENT_TYPE_UNKNOWN and USAGE_MEDIA;
            // the compat helpers then add settings on API 29 and up and on API 32 and up, in that
            // order.
            AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
            if (Build.VERSION.SDK_INT >= 29) {
                Api29Compat.prepareBuilder(usage);
                Api29Compat.applyToBuilder(usage);
            }
            if (Build.VERSION.SDK_INT >= 32) {
                Api32Compat.prepareBuilder(usage);
                Api32Compat.applyToBuilder(usage);
            }
            this.audioAttributes = usage.build();
        }
        return this.audioAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // No fields are compared, so the cached attributes never affect equality.
        return obj != null && PlaybackAudioAttributes.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return -436042064;
    }
}

/*
 * Codec list access: c returns the codec info at an index, while k and v test a feature against
 * capabilities.
 */
package unnamed;

import android.media.MediaCodecInfo;

/** Access to the device codec list. */
public interface jg {
    MediaCodecInfo c(int index);

    int l();

    boolean k(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean v(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean y();
}

package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** What a codec is created and configured with (read by MediaCodecHelper.intercept). */
public final class CodecConfiguration {
    public CodecInfo codecInfo;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto mediaCrypto;
    public Object controller;
}

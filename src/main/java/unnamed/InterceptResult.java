package unnamed;

import android.media.MediaCodec;

/** A started codec with the controller handed over with its configuration. */
public final class InterceptResult {
    public final MediaCodec codec;
    public final Object controller;

    public InterceptResult(MediaCodec codec, Object controller) {
        this.codec = codec;
        this.controller = controller;
    }
}

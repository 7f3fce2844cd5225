package unnamed

import androidx.media3.common.Format

/** Creates subtitle decoders for the formats it can decode. */
interface DecoderProvider {
    fun canDecode(format: Format): Boolean
    fun createSubtitleDecoder(format: Format): Decoder?
}

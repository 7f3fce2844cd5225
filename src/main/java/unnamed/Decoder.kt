package unnamed

/** A subtitle decoder, as made by [SubtitleDecoderFactory]. */
open class Decoder

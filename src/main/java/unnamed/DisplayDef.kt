package unnamed

/** The display area of DVB subtitles and the window inside it. */
class DisplayDef(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val horizontalMin: Int,
    @JvmField val horizontalMax: Int,
    @JvmField val verticalMin: Int,
    @JvmField val verticalMax: Int
)

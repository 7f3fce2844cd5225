package unnamed

/** A DVB colour lookup table with its 2-, 4- and 8-bit entries. */
class ClutDefinition(
    @JvmField val id: Int,
    @JvmField val clut2: IntArray,
    @JvmField val clut16: IntArray,
    @JvmField val clut256: IntArray
)

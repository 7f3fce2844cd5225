package unnamed

/** Gives a value, and copies byte ranges. */
interface ByteSource {
    fun get(): Any
    fun copyBytes(bytes: ByteArray?, start: Int, length: Int): ByteArray
}

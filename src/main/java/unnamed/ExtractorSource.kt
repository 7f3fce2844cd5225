package unnamed

/** Reads a stream for seeking: remaining bytes, seek map, and seeking to a position. */
interface ExtractorSource {
    fun getRemainingBytes(input: ExtractorInput): Long
    fun createSeekMap(): nf1
    fun seek(position: Long)
}

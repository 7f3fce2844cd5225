package unnamed

/** A metadata decoder, as made by [SubtitleDecoderFactory.createMetadataDecoder]. */
open class MetadataDecoder {
    companion object {
        /** Throws NullPointerException when one of the first [count] elements is null. */
        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            for (i in 0 until count) {
                if (elements[i] == null) throw NullPointerException("at index $i")
            }
        }
    }
}

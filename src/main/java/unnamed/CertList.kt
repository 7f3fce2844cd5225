package unnamed

/** The first [size] certificates of [elements], read-only. */
class CertList(private val size: Int, private val elements: Array<Any?>) {
    fun isEmpty() = size == 0

    fun asList(): List<Any?> = elements.asList().subList(0, size)

    companion object {
        @JvmField
        val EMPTY = CertList(0, arrayOf())
    }
}

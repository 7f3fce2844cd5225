package unnamed

/** The shared empty list. */
object CdnDefaults {
    @JvmField
    val EMPTY_LIST: List<Nothing> = emptyList()
}

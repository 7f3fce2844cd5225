package unnamed

/** A signing certificate, equal to another with the same bytes. */
open class SignatureMatcher(@JvmField val bytes: ByteArray) {
    override fun equals(other: Any?) = other is SignatureMatcher && bytes.contentEquals(other.bytes)

    override fun hashCode() = bytes.contentHashCode()
}

package unnamed

/** String helpers for Java and Kotlin callers. */
object StringUtils {
    /** The decimal value of [s], or null when it is not a number. */
    @JvmStatic
    fun parseLong(s: String): Long? = s.toLongOrNull()

    @JvmStatic
    fun trim(s: String): CharSequence = (s as CharSequence).trim()

    @JvmStatic
    fun split(s: CharSequence, delimiters: Array<String>): List<String> = s.split(*delimiters)

    @JvmStatic
    fun isBlank(s: String): Boolean = s.isBlank()

    @JvmStatic
    fun startsWith(s: String, prefix: String): Boolean = s.startsWith(prefix)

    @JvmStatic
    fun substringAfter(s: String, delimiter: String): String = s.substringAfter(delimiter)

    @JvmStatic
    fun isNumeric(s: String): Boolean = s.toDoubleOrNull() != null

    @JvmStatic
    fun replace(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)
}

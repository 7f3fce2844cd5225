package unnamed

import java.security.MessageDigest

object Encryption {
    /** The MD5 of [chars] (one byte each) as 32 lowercase hex characters. */
    @JvmStatic
    fun digest(chars: CharArray): CharArray {
        val md5 = MessageDigest.getInstance("MD5").digest(ByteArray(chars.size) { chars[it].code.toByte() })
        return md5.joinToString("") { "%02x".format(it) }.toCharArray()
    }
}

package unnamed

/** Lower-case hex of the bytes, two digits each. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

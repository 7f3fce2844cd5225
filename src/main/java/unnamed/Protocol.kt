package unnamed

/** The stream protocols a token can name; a token starts with "<protocolName>://". */
enum class Protocol(val protocolName: String) {
    ALIYUN("aliyun"),
    TVBUS("tvbus"),
}

fun String.toProtocol(): Protocol? = Protocol.entries.find { startsWith(it.protocolName + "://") }

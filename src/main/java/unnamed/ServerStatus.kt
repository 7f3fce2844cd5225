package unnamed

/** The server status answer. */
sealed class ServerStatus

/** The server is up; [servers] are the addresses it lists, if any. */
class BasicConfigResult(val servers: List<String>?) : ServerStatus()

/** The server is down for maintenance, with a message and a QR code URL to show. */
class ServerMessageStatus(@JvmField val message: String?, @JvmField val qrCodeUrl: String?) : ServerStatus()

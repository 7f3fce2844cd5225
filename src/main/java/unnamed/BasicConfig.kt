package unnamed

/** The basic config the server sends; ConfigRepository publishes the current one. */
class BasicConfig {
    var configId: String? = null
    var serverUrl: String? = null
    var logLevel: String? = null
    var webPageUrl: String? = null

    /** Subscription expiry in seconds. */
    var overtime: Long = 0L

    fun isActive(): Boolean = overtime > System.currentTimeMillis() / 1000
}

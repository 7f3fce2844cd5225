package unnamed

import org.json.JSONObject

/** The basic config the server sends (built by BasicConfigApi); ConfigRepository publishes the current one. */
class BasicConfig {
    var configId: String? = null
    var serverUrl: String? = null
    var logLevel: String? = null
    var webPageUrl: String? = null

    /** Subscription expiry in seconds. */
    var overtime: Long = 0L
    var versionCode: Long = 0L
    var menuUrls: List<String>? = null

    @JvmField
    var subscriptions: PlanConfigHolder? = null
    var firstShutdownTime: Long = 0L
    var secondShutdownTime: Long = 0L
    var exitPromoteUrl: String? = null
    var player: String = "vlc"
    var screenshotUrl: String? = null

    /** The TVBus address query timeouts, in milliseconds. */
    var queryTimeouts: List<Long>? = null
    var subscribeVisible: Boolean = false
    var epgSum: String? = null
    var epgUrls: List<String>? = null
    var updatePath: String = "default"
    var proxyEng: Boolean = false
    var coinEnabled: Boolean = false
    var notificationJson: String? = null
    val promoteItem = JSONObject()
    val orderItem = JSONObject()
    val weixinItem = JSONObject()
    val adItem = JSONObject()
    val amazonItem = JSONObject()

    fun isActive(): Boolean = overtime > System.currentTimeMillis() / 1000

    /** The subscription menu options: each switched-on item under its section name. */
    fun getOptions(): String {
        val options = JSONObject()
        mapOf("promote" to promoteItem, "order" to orderItem, "weixin" to weixinItem, "AD" to adItem, "amazon" to amazonItem)
            .forEach { (section, item) -> if (item.length() > 0) options.put(section, item) }
        return options.toString()
    }

    companion object {
        var currentUpdatePath: String = "default"
    }
}

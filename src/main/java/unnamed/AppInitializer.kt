package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Holds the basic config URL and loads the config at start. */
object AppInitializer {
    /** The basic config URL; the system property evdatra.config.url sets another. */
    @JvmField
    val configUrl: String = System.getProperty("evdatra.config.url") ?: "https://api.alpha-media.example/basic_config.php"

    fun initialize(cont: Continuation<Any?>): Any? =
        (suspend { ConfigRepository.load(configUrl) }).startCoroutineUninterceptedOrReturn(cont)
}

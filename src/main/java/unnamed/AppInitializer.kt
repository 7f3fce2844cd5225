package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Holds the basic config URL and loads the config at start. */
object AppInitializer {
    /** The basic config URL; the system property evdatra.config.url sets another. */
    @JvmField
    val configUrl: String = System.getProperty("evdatra.config.url") ?: "https://api.alpha-media.example/basic_config.php"

    /** The config URLs tried before [defaultRegisters]: system property evdatra.virtual.registers, comma separated. */
    fun virtualRegisters(): List<String> = System.getProperty("evdatra.virtual.registers")?.split(',') ?: emptyList()

    @JvmField
    val defaultRegisters = arrayOf(configUrl)

    fun initialize(cont: Continuation<Any?>): Any? =
        (suspend { ConfigRepository.load(configUrl) }).startCoroutineUninterceptedOrReturn(cont)
}

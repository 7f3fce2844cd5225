package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

/** Loads the basic config from a config URI and publishes it on [configState]. */
object ConfigRepository {
    private val state = MutableStateFlow<BasicConfig?>(null)

    @JvmField
    val configState = ConfigState(state)

    /** The URI last loaded, which refresh loads again. */
    private var uri: String = AppInitializer.configUrl

    /** A config that loads replaces the current one; a failed load keeps it. */
    suspend fun load(uri: String): BasicConfig? {
        this.uri = uri
        val config = NetworkRequestTask(0, uri).run() as BasicConfig?
        if (config != null) {
            state.value = config
        }
        return config
    }

    /** The subscription check: loads the config again from the last URI. */
    suspend fun whichTest(): BasicConfig? = load(uri)

    fun refresh(cont: Continuation<Any?>): Any? =
        (suspend { load(uri) }).startCoroutineUninterceptedOrReturn(cont)

    @JvmStatic
    fun getEpgSource(): BasicConfig? = state.value
}

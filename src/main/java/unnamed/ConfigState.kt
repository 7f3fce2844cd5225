package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The basic configs as they load: a collector waits for the first one. [flow] is the current
 * config, null before any loaded; state-machine code collects it with its continuation (FlowCalls).
 */
class ConfigState(private val state: MutableStateFlow<BasicConfig?>) : SharedFlow<BasicConfig> {
    @JvmField
    val flow: Flow<BasicConfig?> = state

    override val replayCache: List<BasicConfig>
        get() = listOfNotNull(state.value)

    override suspend fun collect(collector: FlowCollector<BasicConfig>): Nothing {
        state.filterNotNull().collect(collector)
        awaitCancellation()
    }
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The current basic config; state-machine code collects [flow] with its continuation (FlowCalls). */
class ConfigState(state: MutableStateFlow<BasicConfig?>) : StateFlow<BasicConfig?> by state {
    @JvmField
    val flow: Flow<BasicConfig?> = state
}

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The current basic config; [flow] collects it for state-machine code. */
class ConfigState(state: MutableStateFlow<BasicConfig?>) : StateFlow<BasicConfig?> by state {
    @JvmField
    val flow = FlowBridge(state)
}

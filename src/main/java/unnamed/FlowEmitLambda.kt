/*
 * Collects the source flow into a ForwardingCollector carrying the input, with code 1 for kind 0
 * and code 4 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class FlowEmitLambda(
    private val source: Flow<Any?>,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(input: Any?) {
        when (kind) {
            0 -> source.collect(ForwardingCollector(1, input))
            else -> source.collect(ForwardingCollector(4, input))
        }
    }
}

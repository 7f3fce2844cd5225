/*
 * Runs SwitchersHolder's daemon wait for one fixed protocol.
 */
package unnamed

class ProtocolWaitCoroutine(val protocol: Protocol) : suspend () -> Unit {

    override suspend fun invoke() {
        SwitchersHolder.waitForDaemons(protocol)
    }
}

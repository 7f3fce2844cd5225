package unnamed

/** A protocol engine that SwitchersHolder keeps, one per protocol. */
interface ServiceHandle {
    val supportProtocol: Protocol
}

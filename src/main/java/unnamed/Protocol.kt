package unnamed

/** The stream protocols an engine can serve (MainActivity.setupProtocols covers every entry). */
enum class Protocol {
    LocalBoot,
    P2P;

    val protocolName: String get() = name
}

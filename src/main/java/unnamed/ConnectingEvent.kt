package unnamed

/** Tells the player which channel is being connected, live or time-shifted, and through what. */
class ConnectingEvent(val channelName: String, val live: Boolean) {
    var phase: TesterPhase? = null
    var label: Protocol? = null
}

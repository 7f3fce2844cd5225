package unnamed

/** Why the start stopped: a message and what goes with it. */
sealed class LaunchFailure(val reason: String, val payload: Any?)

/** The server is down for maintenance or out of reach; payload is its ServerMessageStatus. */
class MaintenanceResult(reason: String, payload: Any?) : LaunchFailure(reason, payload)

class InitFailedResult(reason: String, payload: Any?) : LaunchFailure(reason, payload)

class MenuFailedResult(reason: String, payload: Any?) : LaunchFailure(reason, payload)

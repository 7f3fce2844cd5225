package unnamed

import java.io.IOException

/** The start step that asks the server for its status; an unreachable server gives a server message too. */
class MaintenanceCheck : suspend () -> Any? {
    override suspend fun invoke(): Any? = try {
        ApiRequest(5).execute()
    } catch (e: IOException) {
        ServerMessageStatus(e.message, null)
    }
}

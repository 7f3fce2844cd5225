package unnamed

/** The start step that asks the server for its status: BasicConfigJob's maintenance check. */
class MaintenanceCheck : suspend () -> Any? {
    override suspend fun invoke(): Any? = BasicConfigJob(0).checkServerStatus()
}

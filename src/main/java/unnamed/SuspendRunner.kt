package unnamed

/** Runs a suspending step on the value it is given. */
interface SuspendRunner {
    suspend fun execute(value: Any?): Any?
}

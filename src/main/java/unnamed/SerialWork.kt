package unnamed

/** A task run under [CollectorLock.mutex] by LockedTaskCoroutine. */
interface SerialWork {
    suspend fun execute()
}

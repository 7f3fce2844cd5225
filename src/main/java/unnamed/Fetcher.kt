package unnamed

/** A source RetryCoroutine asks for a result. */
interface Fetcher {
    suspend fun fetch(): Any?
}

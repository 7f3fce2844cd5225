package unnamed

/** Steps through chunks, giving the timestamps of the current one. */
interface SeekSource {
    fun next(): Boolean
    fun readTimestamp(): Long
    fun getLastTimestamp(): Long
}

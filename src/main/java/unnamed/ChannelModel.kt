package unnamed

/** Catch-up position of a channel's program for a client. */
object ChannelModel {
    /** The programme of the channel's EPG that plays at the program's backward offset, or null. */
    fun sceneOf(program: PlayingState): TimeRange? {
        val at = playedAt(program)
        return DownloadTasks.epgFlow.replayCache.lastOrNull()?.programMap?.get(program.channelId)
            ?.segmentList?.items?.lastOrNull { it.start.time <= at }
    }

    /** The play position in whole minutes from the start of its programme (sceneOf). */
    fun getBackwardOffset(userId: String?, program: PlayingState): Int {
        val scene = sceneOf(program) ?: return program.backwardOffset / 60
        return ((playedAt(program) - scene.start.time) / 60000L).toInt()
    }

    /** The wall-clock time the program plays: now less its backward offset. */
    private fun playedAt(program: PlayingState): Long = System.currentTimeMillis() - program.backwardOffset * 1000L
}

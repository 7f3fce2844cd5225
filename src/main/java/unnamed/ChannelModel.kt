package unnamed

/** Catch-up position of a channel's program for a client. */
object ChannelModel {
    /** The program's backward offset in whole minutes. */
    fun getBackwardOffset(userId: String?, program: PlayingState): Int = program.backwardOffset / 60
}

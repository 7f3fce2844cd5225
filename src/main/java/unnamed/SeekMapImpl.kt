package unnamed

/** A seek map of a stream of the given duration. */
class SeekMapImpl(@JvmField val durationUs: Long) : nf1

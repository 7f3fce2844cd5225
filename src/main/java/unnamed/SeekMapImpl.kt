package unnamed

/** A seek map of a stream of the given duration that cannot be sought: every time maps to the start. */
class SeekMapImpl(@JvmField val durationUs: Long) : nf1 {
    override fun c(): Boolean = false

    override fun b(): Boolean = false

    override fun e(timeUs: Long): SeekPoints = SeekPoints(SeekPoint.START, SeekPoint.START)

    override fun g(): Long = durationUs
}

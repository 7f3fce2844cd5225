package unnamed

/** A "name / link" path and the base its link is resolved against. */
class SplitPair(@JvmField val path: String, @JvmField val base: String)

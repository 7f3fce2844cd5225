package unnamed

/** The page and ancillary page ids of a DVB subtitle stream. */
class ObjectData(@JvmField val pageId: Int, @JvmField val ancillaryId: Int)

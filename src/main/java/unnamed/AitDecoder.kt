package unnamed

/** Decodes DVB AIT (kind 0) or emsg (kind 1) metadata. */
class AitDecoder(@JvmField val kind: Int) : MetadataDecoder()

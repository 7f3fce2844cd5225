package unnamed

/** The network test answer: the client's ip as the server sees it and the cdn entries to test. */
class CdnResult(val cdnList: List<LabelEntryPair>, val ip: String)

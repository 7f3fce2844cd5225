package unnamed

/** A downloaded EPG: the channel map and the config's summary it was downloaded for. */
class EpgData(val summary: String?, val programMap: HashMap<String, EpgChannel>)

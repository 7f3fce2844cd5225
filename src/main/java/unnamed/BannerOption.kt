package unnamed

/** A promote or AD entry of the subscription options. */
class BannerOption(id: Int, value: Int, title: String) : EnjoinOption(id, value, title)

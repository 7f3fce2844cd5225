package unnamed

/** The Amazon entry of the subscription options. */
class AmazonOption(id: Int, value: Int, title: String) : EnjoinOption(id, value, title)

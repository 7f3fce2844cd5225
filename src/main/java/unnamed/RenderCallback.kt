package unnamed

/** The WeChat entry of the subscription options. */
class RenderCallback(id: Int, value: Int, title: String) : EnjoinOption(id, value, title)

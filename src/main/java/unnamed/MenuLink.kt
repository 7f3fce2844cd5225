package unnamed

/** A titled link, as a notification or an exit menu entry; the title serves as its id. */
class MenuLink(@JvmField val id: String, @JvmField val url: String)

package unnamed

/** One entry of the subscription option list: its id, its title (null keeps the default) and its action. */
class MenuOption(val id: Int, val title: String?, val action: () -> Unit)

package unnamed

/** One entry of the subscription option list: its id, its title (an option without one is not listed) and its action. */
class MenuOption(val id: Int, val title: String?, val action: () -> Unit)

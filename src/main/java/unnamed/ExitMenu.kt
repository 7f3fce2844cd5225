package unnamed

/** The exit screen's menu from the config: its title and its links. */
class ExitMenu(val title: String, val links: List<MenuLink>)

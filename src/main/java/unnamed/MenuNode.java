package unnamed;

/** A menu node a MenuPresenter is handed (a submenu, or the menu whose action items it flags). */
public class MenuNode {
}

package unnamed;

/** A menu presenter's own menu and the listener its selection changes are forwarded to. */
public class ActionMenuViewHolder {
    public MenuBuilderRef menu;
    public SelectionListener callback;
}

package unnamed;

/** A button of the exit screen: its code, the title to show (null keeps the button's text) and what a click runs. */
public final class ExitMenuEntry {
    public final Integer id;
    public final String title;
    public final Action action;

    public ExitMenuEntry(Integer id, String title, Action action) {
        this.id = id;
        this.title = title;
        this.action = action;
    }
}

package unnamed;

/** A menu provider of a toolbar: its host is refreshed on menu updates, its listener may consume clicks. */
public class ToolbarListener {
    public final Host host;
    public final Listener listener;

    public ToolbarListener(Host host, Listener listener) {
        this.host = host;
        this.listener = listener;
    }

    public interface Host {
        void refreshMenu();
    }

    public interface Listener {
        boolean consume();
    }
}

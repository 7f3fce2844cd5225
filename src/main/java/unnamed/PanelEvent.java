package unnamed;

/** A panel mode change: whether the panel is enabled. */
public class PanelEvent {
    public boolean enabled;
}

package unnamed;

/** A search mode change: whether search is enabled. */
public class SearchEvent {
    public boolean enabled;
}

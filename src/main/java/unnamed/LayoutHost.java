package unnamed;

/** The host a LayoutCallback2 is told of when its words are laid out. */
public class LayoutHost {
}

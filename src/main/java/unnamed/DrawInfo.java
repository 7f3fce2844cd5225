package unnamed;

/** What a TransformedDrawer draws. */
public class DrawInfo {
}

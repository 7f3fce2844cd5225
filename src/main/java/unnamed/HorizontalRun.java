package unnamed;

/** The layout pass of a widget along the horizontal axis. */
public class HorizontalRun extends LayoutRun {
}

package unnamed;

/** The layout pass of one widget along one axis; its nodes resolve its dimensions. */
public class LayoutRun {
}

package unnamed;

/** The path of a DrawableState's shape, where one was built. */
public final class PathState {
}

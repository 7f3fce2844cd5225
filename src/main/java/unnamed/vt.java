package unnamed;

/** Initial state object of the OrientationHelper(s00) constructor; nothing of it is called. */
public final class vt {
}

package unnamed;

/** Callback taken by the OrientationHelper(s00) constructor; nothing of it is called. */
public interface s00 {
}

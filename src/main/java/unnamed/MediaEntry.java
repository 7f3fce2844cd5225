package unnamed;

/** A media item a Session is opened for. */
public final class MediaEntry {
}

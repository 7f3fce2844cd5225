package unnamed;

/** What a media load carries, reported with its load events. */
public final class MediaLoadData {
}

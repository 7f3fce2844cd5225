package unnamed;

/** A chunk of media loaded for a track selection. */
public final class MediaChunk {
}

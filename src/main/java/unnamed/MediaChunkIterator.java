package unnamed;

/** Iterates over the media chunks ahead of playback of one track. */
public final class MediaChunkIterator {
}

package unnamed;

import java.io.IOException;

/** Seeks within an Ogg stream. */
public interface PageSeeker {
    /** The seek map of the stream, or null when it cannot be sought. */
    SeekMap createSeekMap();

    /** A position to read from next, -1 when done, or -(granule + 2) of the page before the target. */
    long read(SeekableInput input) throws IOException;

    void startSeek(long granule);
}

package unnamed;

/** Maps times of a stream to positions to seek to. */
public interface SeekMap {
    boolean isSeekable();

    boolean hasSeekPoints();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();
}

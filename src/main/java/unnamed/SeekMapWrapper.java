/*
 * Wraps another SeekMap and passes all four queries to it unchanged, so a subclass can override
 * one answer and keep the wrapped map's other answers.
 */
package unnamed;

/** A seek map that forwards every call to another one. */
public class SeekMapWrapper implements SeekMap {
    private final SeekMap seekMap;

    public SeekMapWrapper(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public boolean hasSeekPoints() {
        return seekMap.hasSeekPoints();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }
}

package unnamed;

/** A part of a media period that loads ahead of playback. */
public interface SequenceItem {
    long getLoadPositionUs();

    long getAdjustedDiscontinuityUs();

    boolean continueLoading(LoadPosition loadPosition);

    boolean isLoading();

    void discardBuffer(long positionUs);
}

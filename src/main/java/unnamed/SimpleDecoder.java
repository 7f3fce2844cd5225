package unnamed;

/** A decoder that is told the playback position. */
public interface SimpleDecoder {
    void setPosition(long timeUs);
}

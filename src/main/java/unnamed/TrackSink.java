/*
 * Callbacks for a track consumer covering start, error, enable, seek and select; only onError
 * declares ParseException.
 */
package unnamed;

public interface TrackSink {
    void onStart();

    void onError(ByteBuffer2 error2) throws ParseException;

    void setEnabled(boolean enabled);

    void onSeek(int entryCount, long presentationTimeUs);

    void onSelect(TrackChoice adaptationSet, TrackParams muxer);
}

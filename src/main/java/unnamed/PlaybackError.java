package unnamed;

/** A playback failure: its type (0 source, 1 renderer, 2 unexpected, 3 remote) and error code. */
public class PlaybackError extends RuntimeException {
    public final int type;
    public final int errorCode;

    public PlaybackError(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}

package unnamed;

/** A failure of a video sink to take its input. */
public class VideoSinkException extends Exception {
}

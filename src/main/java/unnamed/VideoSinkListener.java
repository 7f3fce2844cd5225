package unnamed;

/** Listens to a video sink's output. */
public class VideoSinkListener {
}

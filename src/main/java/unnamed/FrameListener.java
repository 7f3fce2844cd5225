package unnamed;

/** Told about each video frame that is about to be rendered. */
public interface FrameListener {
}

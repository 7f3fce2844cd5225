package unnamed;

/** Output parameters a track consumer is set up with. */
public class TrackParams {
}

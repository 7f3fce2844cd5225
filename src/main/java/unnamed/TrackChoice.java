package unnamed;

/** The track chosen for a track consumer. */
public class TrackChoice {
}

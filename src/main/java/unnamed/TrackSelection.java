package unnamed;

/** A selection of tracks of a track group. */
public interface TrackSelection {
}

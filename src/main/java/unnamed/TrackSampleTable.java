package unnamed;

/** The sample table of a track. */
public final class TrackSampleTable {
}

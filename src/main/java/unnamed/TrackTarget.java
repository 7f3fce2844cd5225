package unnamed;

/** The timeline and media period an event belongs to. */
public class TrackTarget {
    public Object trackId;
    public lt0 periodId;
}

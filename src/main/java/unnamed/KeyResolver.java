package unnamed;

/** Gives the key of the playback session a media period of a timeline belongs to. */
public interface KeyResolver {
    String resolveKey(Object timeline, lt0 periodId);
}

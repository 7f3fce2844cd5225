package unnamed;

/** What a media source is prepared with. */
public final class Holder {
}

package unnamed;

/** How a seek may be adjusted to a nearby sync point. */
public final class SeekParams {
}

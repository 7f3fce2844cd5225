package unnamed;

/** Owns a MediaClockRouter. */
public final class ClockOwner {
}

package unnamed;

/** A time that adjusting leaves unchanged. */
public final class FixedTime extends TimeValue {
}

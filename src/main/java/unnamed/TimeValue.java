package unnamed;

/** A point in time that a TimeAdjuster may shift. */
public abstract class TimeValue {
}

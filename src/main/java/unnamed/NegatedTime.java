package unnamed;

/** A time offset by offsetUs (the negated position it was adjusted against). */
public final class NegatedTime extends TimeValue {
    public final long offsetUs;
    public final TimeValue time;

    public NegatedTime(long offsetUs, TimeValue time) {
        this.offsetUs = offsetUs;
        this.time = time;
    }
}

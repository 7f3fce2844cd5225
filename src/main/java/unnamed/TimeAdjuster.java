/*
 * Wraps any time value that is not a FixedTime in a NegatedTime carrying the negated current clock
 * position. FixedTime values are returned as they are.
 */
package unnamed;

public final class TimeAdjuster {

    public final MediaClock provider;

    public TimeAdjuster(MediaClock provider) {
        this.provider = provider;
    }

    public TimeValue adjustTime(TimeValue time) {
        if (time instanceof FixedTime) {
            return time;
        }
        return new NegatedTime(-this.provider.getPositionUs(), time);
    }
}

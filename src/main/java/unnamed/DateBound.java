package unnamed;

/** A date bound of the calendar, in epoch milliseconds. */
public class DateBound {
    public long timeInMillis;
}

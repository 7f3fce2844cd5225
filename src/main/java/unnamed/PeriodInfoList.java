package unnamed;

/** The empty period info list. */
public final class PeriodInfoList {
    public static final EmptyInfo EMPTY = new EmptyInfo(new Object[0]);
}

package unnamed;

/** The calendar's first day of week (0 or less: the locale's) and its earliest selectable date. */
public class CalendarSettings {
    public int firstDayOfWeek;
    public DateBound start;
}

package unnamed;

import java.util.Calendar;

/** One month: a calendar at its first day, the days in its week and in the month. */
public class MonthData {
    public Calendar calendar;
    public int daysInWeek;
    public int daysInMonth;
}

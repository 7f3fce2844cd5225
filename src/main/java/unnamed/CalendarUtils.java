package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** UTC calendars for the month grid. */
public final class CalendarUtils {
    /** A UTC calendar at the given calendar's time, or cleared (the epoch) for null. */
    public static Calendar getCalendar(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (calendar == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(calendar.getTimeInMillis());
        }
        return utc;
    }

    /** Midnight UTC of the given calendar's day. */
    public static Calendar copyOf(Calendar calendar) {
        Calendar day = getCalendar(calendar);
        Calendar utc = getCalendar(null);
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return utc;
    }

    /** Midnight UTC of today's local date. */
    public static Calendar getToday() {
        Calendar today = Calendar.getInstance();
        Calendar utc = getCalendar(null);
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}

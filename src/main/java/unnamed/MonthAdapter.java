/*
 * Backs a month grid of day cells. Each position maps to a day of the month after an offset, which
 * comes from the weekday of the month's calendar relative to the chosen first day of the week.
 * Positions inside the month yield that day's time in millis and show its number; the rest yield
 * null and are hidden. A day is selectable when its time is at or after settings.start, and the
 * next/previous helpers step through positions to find one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmemex.engine.R;

import java.util.Calendar;

public final class MonthAdapter extends BaseAdapter {
    /**
     * Worst-case cell count, days in a week plus days in a month minus one, e.g. 7 + 31 - 1 = 37;
     * this fits a 31-day month starting in the last column (offset 6, last index 36).
     */
    public static final int MAX_CELLS;
    public static final int MAX_WEEKS = CalendarUtils.getCalendar(null).getMaximum(Calendar.WEEK_OF_MONTH);
    public final CalendarSettings settings;
    public final MonthData month;
    public WebViewBinding dayStyle;

    public MonthAdapter(MonthData monthData, CalendarSettings calendarSettings) {
        this.month = monthData;
        this.settings = calendarSettings;
        throw null;
    }

    static {
        int maximum = CalendarUtils.getCalendar(null).getMaximum(Calendar.DAY_OF_MONTH);
        MAX_CELLS = CalendarUtils.getCalendar(null).getMaximum(Calendar.DAY_OF_WEEK) + maximum - 1;
    }

    public final int nextSelectableDay(int i) {
        while (true) {
            // Positions before the first day are never returned, because isSelectable is false
            // wherever getItem is null.
            i++;
            if (i > getLastDayIndex()) {
                // Returns -1 once the search passes the month's last day index.
                return -1;
            }
            if (isSelectable(i)) {
                return i;
            }
        }
    }

    public final int previousSelectableDay(int i) {
        // The search stops at the first day's position and returns -1 if no earlier day is
        // selectable.
        for (int i2 = i - 1; i2 >= getFirstDayOffset(); i2--) {
            if (isSelectable(i2)) {
                return i2;
            }
        }
        return -1;
    }

    public final int getFirstDayOffset() {
        int i = this.settings.firstDayOfWeek;
        MonthData monthData = this.month;
        Calendar calendar = monthData.calendar;
        int i2 = calendar.get(Calendar.DAY_OF_WEEK);
        // A firstDayOfWeek of zero or less falls back to the calendar's own first day of week.
        if (i <= 0) {
            i = calendar.getFirstDayOfWeek();
        }
        int i3 = i2 - i;
        // Wraps negative differences into the week, e.g. Wednesday (4) with Monday (2) first gives
        // 2, and Sunday (1) with Monday first gives -1 + 7 = 6.
        return i3 < 0 ? i3 + monthData.daysInWeek : i3;
    }

    @Override
    public final Long getItem(int i) {
        int firstDayOffset = getFirstDayOffset();
        if (i >= firstDayOffset && i <= getLastDayIndex()) {
            // Converts a position to a day of the month, e.g. offset 2 and position 5 give day 4.
            int i2 = (i - firstDayOffset) + 1;
            // Works on a copy so that setting the day does not move the shared month calendar.
            Calendar copyOf = CalendarUtils.copyOf(this.month.calendar);
            copyOf.set(Calendar.DAY_OF_MONTH, i2);
            return Long.valueOf(copyOf.getTimeInMillis());
        }
        return null;
    }

    public final boolean isSelectable(int i) {
        Long l = getItem(i);
        if (l != null) {
            DateBound start = this.settings.start;
            // The comparison is inclusive, so a day exactly at the start time is selectable.
            if (l.longValue() >= start.timeInMillis) {
                return true;
            }
        }
        return false;
    }

    public final int getLastDayIndex() {
        // e.g. offset 2 in a 30-day month puts the last day at index 2 + 30 - 1 = 31.
        return (getFirstDayOffset() + this.month.daysInMonth) - 1;
    }

    @Override
    public final int getCount() {
        // Always reports the worst-case cell count; cells outside the month are hidden in getView
        // rather than left out.
        return MAX_CELLS;
    }

    @Override
    public final long getItemId(int i) {
        // The id is the row index, e.g. position 9 in a 7-day week gives 1; this stays stable
        // because the mapping is fixed.
        return i / this.month.daysInWeek;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The day style object is created once, on the first view requested, and reused after
        // that.
        if (this.dayStyle == null) {
            this.dayStyle = new WebViewBinding(context, 8);
        }
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }
        int firstDayOffset = i - getFirstDayOffset();
        if (firstDayOffset >= 0) {
            MonthData monthData = this.month;
            if (firstDayOffset < monthData.daysInMonth) {
                int i2 = firstDayOffset + 1;
                textView.setTag(monthData);
                Configuration configuration = textView.getResources().getConfiguration();
                textView.setText(String.format(configuration.locale, "%d", Integer.valueOf(i2)));
                textView.setVisibility(View.VISIBLE);
                textView.setEnabled(true);
            } else {
                textView.setVisibility(View.GONE);
                textView.setEnabled(false);
            }
        } else {
            textView.setVisibility(View.GONE);
            textView.setEnabled(false);
        }
        if (getItem(i) != null && textView != null) {
            textView.getContext();
            CalendarUtils.getToday().getTimeInMillis();
            throw null;
        }
        return textView;
    }
}

/*
 * Titled time span with start, end and a mutable stop date; ordered by start alone, equal only
 * when all four fields match, and printed as JSON.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TimeRange implements Comparable<TimeRange> {

    public final Date start;
    public final Date end;
    public final String title;
    public Date stop;

    public TimeRange(Date dateTime1, Date dateTime2, String title, Date dateTime3) {
        // Only the stop date is null-checked here.
        dateTime3.getClass();
        this.start = dateTime1;
        this.end = dateTime2;
        this.title = title;
        this.stop = dateTime3;
    }

    public final int compareTo(TimeRange other) {
        other.getClass();
        // Two ranges with the same start compare as 0 even when equals is false, so a sorted set
        // keeps only one of them.
        return this.start.compareTo(other.start);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimeRange) {
                TimeRange interval = (TimeRange) obj;
                // stop is compared with Intrinsics.areEqual, which accepts nulls; the other fields
                // call equals directly.
                if (this.start.equals(interval.start) && this.end.equals(interval.end) && this.title.equals(interval.title) && Intrinsics.areEqual(this.stop, interval.stop)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Because stop can be reassigned, the hash changes with it; do not change stop while the
        // instance sits in a hash collection.
        return this.stop.hashCode() + FragmentUtils.combineHash((this.end.hashCode() + (this.start.hashCode() * 31)) * 31, 31, this.title);
    }

    public final String toString() {
        // The end date is not printed.
        JsonObject json = new JsonObject();
        json.addProperty("start", this.start.toString());
        json.addProperty("stop", this.stop.toString());
        json.addProperty("title", this.title);
        return json.toString();
    }
}

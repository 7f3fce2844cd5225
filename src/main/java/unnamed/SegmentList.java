/*
 * Keeps segments ordered by start time and answers time queries against them. It reports which
 * segment covers a time, the next start or end boundary after it, and a sync point at or before
 * it. add inserts a segment in order and reports whether the new segment is the one in force at
 * the given time. trimBefore drops segments that no longer apply. getPeriodInfo and trimBefore
 * start from findIndexFor, the count of segments starting at or before a time.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// An end time of -9223372036854775807L means the segment has no end set.
public final class SegmentList implements SegmentSource {
    /**
     * Sorted ascending by startTime; a new segment goes after existing ones with the same start.
     */
    public final ArrayList entries;

    public SegmentList() {
        this.entries = new ArrayList();
    }

    public SegmentList(JSONArray array) {
        this.entries = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    this.entries.add(new PricingPhase(object));
                }
            }
        }
    }

    @Override
    public MediaPeriodInfo getPeriodInfo(long time) {
        // Only the last segment starting at or before time can apply. For example, with starts 0
        // and 10 and time 15, the segment at 10 is chosen, and it covers 15 if it has no end or
        // ends after 15.
        int index = findIndexFor(time);
        if (index == 0) {
            return PeriodInfoList.EMPTY;
        }
        Segment segment = (Segment) this.entries.get(index - 1);
        long endTime = segment.endTime;
        return (endTime == -9223372036854775807L || time < endTime) ? segment.periodInfo : PeriodInfoList.EMPTY;
    }

    @Override
    public long getNextBoundary(long time) {
        ArrayList arrayList = this.entries;
        // An empty list has no boundary, reported as Long.MIN_VALUE, the same value returned when
        // time is past every end.
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (time < ((Segment) arrayList.get(0)).startTime) {
            return ((Segment) arrayList.get(0)).startTime;
        }
        for (int i = 1; i < arrayList.size(); i++) {
            Segment segment = (Segment) arrayList.get(i);
            long startTime = segment.startTime;
            if (time < startTime) {
                // Between two starts, the earlier segment's end is returned if it lies strictly
                // between time and the next start; otherwise the next start is returned. For
                // example, starts 0 and 20, first end 10 and time 5 give 10.
                long previousEnd = ((Segment) arrayList.get(i - 1)).endTime;
                if (previousEnd != -9223372036854775807L && previousEnd > time && previousEnd < startTime) {
                    return previousEnd;
                }
                return startTime;
            }
        }
        // time is at or after the last start, so only the last segment's end can still lie ahead.
        long lastEnd = ((Segment) CommonHelpers.last(arrayList)).endTime;
        if (lastEnd != -9223372036854775807L && time < lastEnd) {
            return lastEnd;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public boolean add(Segment segment, long time) {
        boolean active;
        long startTime = segment.startTime;
        // Every stored segment must have a real start; findIndexFor and the other queries compare
        // against it.
        Preconditions.checkArgument(startTime != -9223372036854775807L);
        long endTime = segment.endTime;
        // The segment is in force when time lies in [start, end), or at or after start when there
        // is no end.
        if (startTime > time || (endTime != -9223372036854775807L && time >= endTime)) {
            active = false;
        } else {
            active = true;
        }
        // Walks back from the end to find the insertion point. Any existing segment that starts
        // after the new one but at or before time would win in getPeriodInfo, so the new one is
        // not reported in force. For example, with starts 0 and 10, adding start 5 at time 12
        // inserts after 0 and returns false.
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            if (startTime >= ((Segment) this.entries.get(size)).startTime) {
                this.entries.add(size + 1, segment);
                return active;
            }
            if (((Segment) this.entries.get(size)).startTime <= time) {
                active = false;
            }
        }
        // No existing segment starts at or before the new one, so it goes first.
        this.entries.add(0, segment);
        return active;
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    public long getSyncPoint(long time) {
        ArrayList arrayList = this.entries;
        // An empty list, or a time before the first start, yields the no-value time.
        if (!arrayList.isEmpty() && time >= ((Segment) arrayList.get(0)).startTime) {
            for (int i = 1; i < arrayList.size(); i++) {
                long startTime = ((Segment) arrayList.get(i)).startTime;
                // A time equal to a later segment's start syncs to that start.
                if (time == startTime) {
                    return startTime;
                }
                if (time < startTime) {
                    Segment segment = (Segment) arrayList.get(i - 1);
                    long endTime = segment.endTime;
                    // Inside the earlier segment, or if it has no end, the sync point is its
                    // start; past its end it is that end. For example, segment [0,10), next start
                    // 20 and time 15 give 10.
                    return (endTime == -9223372036854775807L || endTime > time) ? segment.startTime : endTime;
                }
            }
            Segment lastSegment = (Segment) CommonHelpers.last(arrayList);
            long lastEnd = lastSegment.endTime;
            // The same rule applied to the last segment when time is at or after its start.
            return (lastEnd == -9223372036854775807L || time < lastEnd) ? lastSegment.startTime : lastEnd;
        }
        return -9223372036854775807L;
    }

    @Override
    public void trimBefore(long time) {
        int index = findIndexFor(time);
        if (index == 0) {
            return;
        }
        ArrayList arrayList = this.entries;
        long endTime = ((Segment) arrayList.get(index - 1)).endTime;
        // Keeps the latest segment starting at or before time if it has no end or ends at or after
        // time, and clears everything before it. Otherwise that segment is cleared too. For
        // example, starts 0 and 10, second end 12 and time 15 give index 2, and both are removed.
        arrayList.subList(0, (endTime == -9223372036854775807L || endTime >= time) ? index - 1 : index).clear();
    }

    /**
     * Linear scan returning the number of leading segments whose start is at or before time. For
     * example, starts 0, 10, 20 and time 15 give 2; an empty list gives 0.
     */
    public int findIndexFor(long time) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.entries;
            if (i >= arrayList.size()) {
                return arrayList.size();
            }
            if (time < ((Segment) arrayList.get(i)).startTime) {
                return i;
            }
            i++;
        }
    }
}

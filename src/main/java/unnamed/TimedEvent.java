/*
 * Holds a list of items and a timestamp and orders events by ascending timestamp; the initial
 * timestamp sorts below nearly every other value.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedEvent implements Comparable {
    public final ArrayList items = new ArrayList();
    public long timestamp = -9223372036854775807L;

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.timestamp, ((TimedEvent) obj).timestamp);
    }
}

/*
 * Turns a cursor over dropped-event rows into ClientMetrics. Each row becomes a LogEventDropped
 * appended to its log source's list in bySource. Then each source's list goes into the builder as
 * one LogSourceMetrics.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Reads log_event_dropped rows (log_source, reason, events_dropped_count) into per-source metrics. */
public final class DroppedEventReader implements Function1<Cursor, ClientMetrics> {
    public final EventStore store;
    public final HashMap<String, List<LogEventDropped>> bySource;
    public final MetricsBuilder builder;
    public final int kind;

    public DroppedEventReader(EventStore store, HashMap<String, List<LogEventDropped>> bySource, MetricsBuilder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public ClientMetrics invoke(Cursor cursor) {
        // Column 0 is the log source, column 1 the reason number and column 2 the dropped count.
        while (cursor.moveToNext()) {
            // A number that matches no Reason value keeps REASON_UNKNOWN.
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            for (LogEventDropped.Reason r : LogEventDropped.Reason.values()) {
                if (r.getNumber() == cursor.getInt(1)) {
                    reason = r;
                }
            }
            // Rows with the same source share one list, so two rows for one source give a single
            // LogSourceMetrics with two entries.
            List<LogEventDropped> list = bySource.get(cursor.getString(0));
            if (list == null) {
                list = new ArrayList<>();
                bySource.put(cursor.getString(0), list);
            }
            list.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build());
        }
        // Any lists already in the passed-in map are emitted too. HashMap iteration decides the
        // order of the sources.
        for (Map.Entry<String, List<LogEventDropped>> e : bySource.entrySet()) {
            builder.entries.add(LogSourceMetrics.newBuilder().setLogSource(e.getKey()).setLogEventDroppedList(e.getValue()).build());
        }
        return new ClientMetrics(builder);
    }
}

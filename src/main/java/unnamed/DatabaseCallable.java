/*
 * Runs one of two database jobs chosen by taskId. Task 0 reads the log_event_dropped rows inside a
 * transaction and returns the ClientMetrics built by DroppedEventReader. Any other taskId deletes
 * events older than a cutoff and returns the deleted count.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseCallable implements GuardedTask {
    public final EventStore database;
    public final int taskId;

    public DatabaseCallable(EventStore database, int i) {
        this.taskId = i;
        this.database = database;

    }

    @Override
    public final Object execute() {
        switch (taskId) {
            case 0: {
                int defaultCount = ClientMetrics.defaultCount;
                MetricsBuilder builder = new MetricsBuilder(1);
                builder.root = null;
                builder.entries = new ArrayList<>();
                builder.content = null;
                builder.label = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase db = database.getDatabase();
                // The finally block always ends the transaction, and Android's SQLiteDatabase
                // rolls it back unless setTransactionSuccessful was reached.
                db.beginTransaction();
                ClientMetrics metrics;
                try {
                    metrics = (ClientMetrics) EventStore.tryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new DroppedEventReader(database, map, builder, 5));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return metrics;
            }
            default: {
                // Cutoff is the current time minus the configured age.
                long cutoff = database.clock.getTime() - database.config.maxEventAge;
                // For example, a clock time of 1,000,000 and a maxEventAge of 600,000 give a
                // cutoff of 400,000.
                Integer deleted = (Integer) database.inTransaction(new ExpiredEventCleaner(database, cutoff));
                return deleted;
            }
        }
    }


}

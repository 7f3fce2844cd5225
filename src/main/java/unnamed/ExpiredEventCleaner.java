package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Deletes the events recorded before the cutoff time (ms) and returns how many went. */
public final class ExpiredEventCleaner implements Function1<SQLiteDatabase, Integer> {
    public final EventStore store;
    public final long cutoff;

    public ExpiredEventCleaner(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Integer invoke(SQLiteDatabase db) {
        return db.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}

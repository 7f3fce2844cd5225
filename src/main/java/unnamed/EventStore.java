package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.time.Clock;

import kotlin.jvm.functions.Function1;

/** The SQLite store of transport events (tables events and log_event_dropped), with its clock and limits. */
public final class EventStore {
    public final SQLiteOpenHelper helper;
    public final Clock clock;
    public final EventStoreSettings config;

    public EventStore(SQLiteOpenHelper helper, Clock clock, EventStoreSettings config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the work in one transaction, committed only when it returns. */
    public Object inTransaction(Function1<SQLiteDatabase, ?> work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Reads the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Function1<Cursor, ?> reader) {
        try {
            return reader.invoke(cursor);
        } finally {
            cursor.close();
        }
    }
}

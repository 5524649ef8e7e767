// Stand-in for the Android transport runtime (the SQLite event store and its clock b).
package c6;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

/**
 * SQLite helper at schema version 1: onCreate makes three tables and seeds the last metrics upload
 * time from clock b, and g runs each query in one transaction.
 */
public class h extends SQLiteOpenHelper {
    public final Clock b;

    public interface Clock {
        /** The time in milliseconds. */
        long i();
    }

    public h(Context context, String name, Clock clock) {
        super(context, name, null, 1);
        this.b = clock;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        ContentValues state = new ContentValues();
        state.put("last_metrics_upload_ms", b.i());
        db.insert("global_log_event_state", null, state);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The open database. */
    public SQLiteDatabase d() {
        return getWritableDatabase();
    }

    /** Runs the query in one transaction and returns its result. */
    public Object g(Function<SQLiteDatabase, Object> query) {
        SQLiteDatabase db = d();
        db.beginTransaction();
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}

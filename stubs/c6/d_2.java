// Stand-in for the Android transport runtime (event-store queries chosen by kind).
package c6;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** kind 0: every transport context the store holds. */
public final class d_2 implements Function<SQLiteDatabase, Object> {
    public d_2(int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<v5.i_2> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new v5.i_2(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return contexts;
    }
}

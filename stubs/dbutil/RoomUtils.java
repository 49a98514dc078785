// Stand-in for Room's DBUtil: runs a query on the opened database.
package dbutil;

import android.database.Cursor;

import persistence.BaseDatabase;
import persistence.SqlQuery;

public final class RoomUtils {
    private RoomUtils() {
    }

    public static Cursor query(BaseDatabase db, SqlQuery query) {
        return db.open().rawQuery(query.sql, null);
    }
}

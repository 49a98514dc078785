package shortcutquery;

import android.database.Cursor;

import dao.ShortcutDao;
import data.ShortcutRecord;
import dbutil.RoomUtils;
import persistence.SqlQuery;
import proxy.CursorUtils;

/**
 * Generated-style single-row query of tbl_settings_shortcuts.
 */
public final class ShortcutQueries {
    private ShortcutQueries() {
    }

    // The row for action, or null when there is none.
    public static ShortcutRecord findShortcut(ShortcutDao dao, String action) {
        // action is NOT NULL, so no row can match a null one (and null can't be bound as a string).
        if (action == null) {
            return null;
        }
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM tbl_settings_shortcuts WHERE action = ?");
        query.bindString(1, action);
        Cursor cursor = RoomUtils.query(dao.database, query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ShortcutRecord record = new ShortcutRecord(cursor.getString(CursorUtils.getColumnIndexOrThrow(cursor, "action")));
            record.available = cursor.getInt(CursorUtils.getColumnIndexOrThrow(cursor, "available")) != 0;
            record.hide = cursor.getInt(CursorUtils.getColumnIndexOrThrow(cursor, "hide")) != 0;
            record.favorite = cursor.getInt(CursorUtils.getColumnIndexOrThrow(cursor, "favorite")) != 0;
            record.executionNums = cursor.getInt(CursorUtils.getColumnIndexOrThrow(cursor, "execution_nums"));
            record.lastExecutionTime = cursor.getLong(CursorUtils.getColumnIndexOrThrow(cursor, "last_execution_time"));
            return record;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

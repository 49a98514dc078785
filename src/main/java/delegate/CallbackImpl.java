package delegate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.common.settingsshortcut.data.SettingsShortcutDatabase_Impl;

import java.util.HashSet;
import java.util.Set;

import androidx.room.RoomOpenHelper;

/**
 * Generated-style open-helper delegate: the only place the schema is written.
 */
public final class CallbackImpl extends RoomOpenHelper.Delegate {
    private static final Set<String> COLUMNS = Set.of("action", "available", "hide", "favorite",
            "execution_nums", "last_execution_time");

    // Only kind 1 is made, and nothing runs on create or open besides the schema work, so neither
    // the database nor the kind is kept.
    public CallbackImpl(SettingsShortcutDatabase_Impl database, int version, int kind) {
        super(version);
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_settings_shortcuts (action TEXT NOT NULL PRIMARY KEY, "
                + "available INTEGER NOT NULL, hide INTEGER NOT NULL, favorite INTEGER NOT NULL, "
                + "execution_nums INTEGER NOT NULL, last_execution_time INTEGER NOT NULL)");
    }

    // A file left by another schema fails here rather than on the first query.
    @Override
    public void validate(SQLiteDatabase db) {
        Set<String> found = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(tbl_settings_shortcuts)", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                found.add(cursor.getString(nameIndex));
            }
        }
        if (!found.equals(COLUMNS)) {
            throw new IllegalStateException("tbl_settings_shortcuts has columns " + found + ", expected " + COLUMNS);
        }
    }
}

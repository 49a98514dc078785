package dao;

import android.content.ContentValues;

import com.common.settingsshortcut.data.SettingsShortcutDatabase_Impl;

import data.ShortcutRecord;
import persistence.BaseDatabase;

/**
 * Generated-style DAO of tbl_settings_shortcuts.
 */
public final class ShortcutDao {
    public final BaseDatabase database;

    public ShortcutDao(SettingsShortcutDatabase_Impl database) {
        this.database = database;
    }

    // insertOrThrow: a second row for the same action throws SQLiteConstraintException, which the
    // chooser relies on.
    public void insert(ShortcutRecord record) {
        ContentValues values = new ContentValues();
        values.put("action", record.action);
        values.put("available", record.available ? 1 : 0);
        values.put("hide", record.hide ? 1 : 0);
        values.put("favorite", record.favorite ? 1 : 0);
        values.put("execution_nums", record.executionNums);
        values.put("last_execution_time", record.lastExecutionTime);
        database.open().insertOrThrow("tbl_settings_shortcuts", null, values);
    }

    // One more launch of an existing row, now.
    public void recordUse(String action) {
        database.open().execSQL("UPDATE tbl_settings_shortcuts SET execution_nums = execution_nums + 1,"
                + " last_execution_time = ? WHERE action = ?", new Object[] {System.currentTimeMillis(), action});
    }
}

package com.common.settingsshortcut.data;

import android.content.Context;

import dao.ShortcutDao;

import persistence.BaseDatabase;
import persistence.RoomBuilder;

import app.shortcut.SettingsShortcutHelper;

/**
 * Abstract base; SettingsShortcutDatabase_Impl supplies the DAO and the open helper.
 */
public abstract class SettingsShortcutDatabase extends BaseDatabase {

    public static volatile SettingsShortcutDatabase instance;

    /**
     * Returns the shared database instance, building it on first use.
     *
     * @param context Context used to get the application context.
     * @return the instance of the database.
     */
    public static SettingsShortcutDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (SettingsShortcutDatabase.class) {
                // Checked again under the lock, so a thread that waited here keeps the first build.
                if (instance == null) {
                    // Built from the application context so the shared instance never holds on to
                    // an activity.
                    RoomBuilder databaseBuilder = SettingsShortcutHelper.databaseBuilder(context.getApplicationContext(),
                            SettingsShortcutDatabase.class, "settings_shortcut_database");
                    databaseBuilder.allowMainThreadQueries = true;
                    instance = (SettingsShortcutDatabase) databaseBuilder.build();
                }
            }
        }
        return instance;
    }

    public abstract ShortcutDao getShortcutDao();

}

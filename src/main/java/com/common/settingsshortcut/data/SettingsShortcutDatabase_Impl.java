/*
 * Concrete Room database behind SettingsShortcutDatabase. createOpenHelper wraps a RoomOpenHelper
 * in whatever SQLite helper factory the configuration carries. createInvalidationTracker watches
 * the single table tbl_settings_shortcuts. getShortcutDao lazily creates one ShortcutDao per
 * database object. The converter, auto-migration-spec and auto-migration hooks declare nothing
 * beyond an empty converter list for ShortcutDao.
 */
package com.common.settingsshortcut.data;

import android.content.Context;

import delegate.CallbackImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ShortcutDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SettingsShortcutDatabase_Impl extends SettingsShortcutDatabase {
    public volatile ShortcutDao _shortcutDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper keeps these two identity strings and checks them against what is recorded
        // in the database file when it is opened, so they must stay exactly as they are.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(databaseConfiguration, new CallbackImpl(this, 1, 1),
                "8adaac8e5ac46c31ecb82d7252279287", "b9547f87ee7b1bdd27d10f6672f17a79");
        final Context context = databaseConfiguration.context;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, _openCallback, false);
        // Only the open callback is Room-specific; creating the actual helper is left to the
        // factory from the configuration, under the configured database name.
        final SupportSQLiteOpenHelper _helper = databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty and the tracker needs
        // only the one table name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_settings_shortcuts");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ShortcutDao is listed with an empty list, which tells Room that it needs no type
        // converters.
        _typeConvertersMap.put(ShortcutDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecsMap) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final ShortcutDao getShortcutDao() {
        // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and
        // the second null check under synchronized(this) makes concurrent first calls share one
        // DAO.
        if (_shortcutDao != null) {
            return _shortcutDao;
        } else {
            synchronized(this) {
                if(_shortcutDao == null) {
                    _shortcutDao = new ShortcutDao(this);
                }
                return _shortcutDao;
            }
        }
    }
}

// Stand-in for Room's RoomDatabase: holds the open helper the generated subclass makes and opens the SQLite file through it.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class BaseDatabase {
    // Both set by RoomBuilder.build().
    boolean allowMainThreadQueries;
    SupportSQLiteOpenHelper helper;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    // Tracker, type converters and auto-migrations: the generated class declares none that this
    // stand-in would act on, so these exist for its overrides only.
    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    // Opens (creating on first use) the database; the helper's callback writes or checks the schema.
    public SQLiteDatabase open() {
        if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
        return helper.getWritableDatabase();
    }
}

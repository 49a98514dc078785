// Stand-in for Room's RoomDatabase: holds the open helper the generated subclass makes and opens the SQLite file through it.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p1.c_2;
import p1.l_2;
import u1.e_2;

public abstract class BaseDatabase {
    // Both set by RoomBuilder.b().
    boolean allowMainThreadQueries;
    e_2 helper;

    public abstract e_2 e(c_2 configuration);

    // Tracker, type converters and auto-migrations: the generated class declares none that this
    // stand-in would act on, so these exist for its overrides only.
    public abstract l_2 d();

    public abstract Map i();

    public abstract Set h();

    public abstract List f(LinkedHashMap autoMigrationSpecs);

    // Opens (creating on first use) the database; the helper's callback writes or checks the schema.
    public SQLiteDatabase open() {
        if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
        return helper.getWritableDatabase();
    }
}

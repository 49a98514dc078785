// Stand-in for SupportSQLiteOpenHelper: here simply a framework SQLiteOpenHelper that forwards to Room's callback.
package u1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class e_2 extends SQLiteOpenHelper {
    // Stand-in for the framework open-helper factory.
    public static final class Factory {
        public e_2 c(c_2 configuration) {
            return new e_2(configuration);
        }
    }

    private final c_2 configuration;

    e_2(c_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
        this.configuration = configuration;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        configuration.callback.onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        configuration.callback.onOpen(db);
    }

    // The schema has only ever had version 1, so there is no migration to run.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from " + oldVersion + " to " + newVersion);
    }
}

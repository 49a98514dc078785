// Stand-in for Room's RoomOpenHelper: the open-helper callback that hands schema creation and checking to the generated delegate.
package androidx.room;

import androidx.room.DatabaseConfiguration;

import android.database.sqlite.SQLiteDatabase;

public final class RoomOpenHelper {
    // Stand-in for RoomOpenHelper.Delegate: the generated part that knows the schema.
    public abstract static class Delegate {
        public final int version;

        protected Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SQLiteDatabase db);

        public abstract void validate(SQLiteDatabase db);
    }

    public final Delegate delegate;

    // Room compares the identity hashes against a master table; here the delegate checks the
    // columns themselves instead, so the hashes are not kept.
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
    }

    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    public void onOpen(SQLiteDatabase db) {
        delegate.validate(db);
    }
}

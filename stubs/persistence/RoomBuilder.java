// Stand-in for Room's RoomDatabase.Builder: builds the generated <Class>_Impl over a real SQLite file.
package persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RoomBuilder {
    private final Context context;
    private final Class<?> clazz;
    private final String name;
    public boolean allowMainThreadQueries;

    public RoomBuilder(Context context, Class clazz, String name) {
        this.context = context;
        this.clazz = clazz;
        this.name = name;
    }

    // Room's convention is that the generated class sits next to the abstract one as <Name>_Impl.
    public Object build() {
        String implName = clazz.getName() + "_Impl";
        BaseDatabase db;
        try {
            db = (BaseDatabase) Class.forName(implName, true, clazz.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + implName, e);
        }
        db.allowMainThreadQueries = allowMainThreadQueries;
        db.helper = db.createOpenHelper(new DatabaseConfiguration(context, name, new SupportSQLiteOpenHelper.Factory()));
        return db;
    }
}

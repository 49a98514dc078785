// Stand-in for Room's RoomDatabase.Builder: builds the generated <Class>_Impl over a real SQLite file.
package persistence;

import android.content.Context;

import p1.c_2;
import u1.e_2;

public final class RoomBuilder {
    private final Context context;
    private final Class<?> clazz;
    private final String name;
    // allowMainThreadQueries
    public boolean j;

    public RoomBuilder(Context context, Class clazz, String name) {
        this.context = context;
        this.clazz = clazz;
        this.name = name;
    }

    // build: Room's convention is that the generated class sits next to the abstract one as <Name>_Impl.
    public Object b() {
        String implName = clazz.getName() + "_Impl";
        BaseDatabase db;
        try {
            db = (BaseDatabase) Class.forName(implName, true, clazz.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + implName, e);
        }
        db.allowMainThreadQueries = j;
        db.helper = db.e(new c_2(context, name, new e_2.Factory()));
        return db;
    }
}

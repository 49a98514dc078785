// Stand-in for SupportSQLiteOpenHelper.Configuration: file name and callback for the open helper.
package u1;

import android.content.Context;

import p1.y_2;

public final class c_2 {
    public final Context context;
    public final String name;
    public final y_2 callback;

    // The database always lives in the default directory, so useNoBackupDirectory is not kept.
    public c_2(Context context, String name, y_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}

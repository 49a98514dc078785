// Stand-in for the App Set ID client: no Play services here, only the local fallback, which keeps one random app-scoped ID in SharedPreferences.
package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.tasks.PendingTask;
import app.tasks.PendingTaskImpl;

public final class AppSetClient {
    public final LocalSource fallback;

    public AppSetClient(Context context) {
        fallback = new LocalSource(context);
    }

    public static final class LocalSource {
        private final Context context;

        LocalSource(Context context) {
            this.context = context;
        }

        // A completed task whose result is the ID, made on first use.
        public PendingTask fetch() {
            SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
            String id;
            synchronized (this) {
                id = prefs.getString("app_set_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("app_set_id", id).commit();
                }
            }
            PendingTaskImpl task = new PendingTaskImpl();
            task.setResult(id);
            return task;
        }
    }
}

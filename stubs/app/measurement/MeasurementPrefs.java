// Stand-in for GA measurement's persisted state, kept in SharedPreferences.
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementPrefs {
    private final SharedPreferences prefs;
    public final BooleanPref deepLinkRetrieved = new BooleanPref("deferred_deep_link_retrieved");

    public MeasurementPrefs(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public final class BooleanPref {
        private final String key;

        BooleanPref(String key) {
            this.key = key;
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}

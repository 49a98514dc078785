package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values in the app's default shared preferences file.
 */
public final class PrefUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * -1 when the key was never stored.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}

// Stand-in for GA measurement's utils: the context, the log and the deep-link check.
package app.measurement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class MeasurementUtils {
    private final Context context;
    private final MeasurementLog log;

    public MeasurementUtils(Context context, MeasurementLog log) {
        this.context = context;
        this.log = log;
    }

    // A deep link is valid when one of this app's activities can open it.
    public boolean isValidDeepLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    // context
    public Context zza() {
        return context;
    }

    // log
    public MeasurementLog zzj() {
        return log;
    }
}

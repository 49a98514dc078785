// Stand-in for AndroidX FragmentManager: only knows the activity its dialog fragments show in.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}

// Stand-in for AndroidX Fragment: the lifecycle hooks the app overrides, and the activity it was shown in.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity activity;
    String tag;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // Nothing here saves state, the hook is only there to be overridden.
    public void onSaveInstanceState(Bundle outState) {
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isAdded() {
        return activity != null;
    }

    public final String getTag() {
        return tag;
    }
}

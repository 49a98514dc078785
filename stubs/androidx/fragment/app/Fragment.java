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

    // onCreate
    public void A(Bundle savedInstanceState) {
    }

    // onCreateView
    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onSaveInstanceState; nothing here saves state, the hook is only there to be overridden.
    public void H(Bundle outState) {
    }

    // getContext
    public Context l() {
        return activity;
    }

    // getActivity
    public Activity j() {
        return activity;
    }

    // isAdded
    public boolean u() {
        return activity != null;
    }

    public final String getTag() {
        return tag;
    }
}

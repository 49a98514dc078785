// Stand-in for AndroidX DialogFragment: shows a framework Dialog holding the view the fragment's onCreateView(...) makes.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.Window;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void showNow(FragmentManager manager, String tag) {
        this.activity = manager.activity;
        this.tag = tag;
        onCreate(null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(onCreateView(dialog.getLayoutInflater(), null, null));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    // Added only while its dialog is on screen; a dialog closed with back counts as removed.
    @Override
    public boolean isAdded() {
        return dialog != null && dialog.isShowing();
    }
}

// Stand-in for AndroidX DialogFragment: shows a framework Dialog holding the view the fragment's B(...) makes.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.Window;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void showNow(FragmentManager manager, String tag) {
        this.activity = manager.activity;
        this.tag = tag;
        A(null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(B(dialog.getLayoutInflater(), null, null));
        dialog.show();
    }

    // dismiss
    public void X() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    // Added only while its dialog is on screen; a dialog closed with back counts as removed.
    @Override
    public boolean u() {
        return dialog != null && dialog.isShowing();
    }
}

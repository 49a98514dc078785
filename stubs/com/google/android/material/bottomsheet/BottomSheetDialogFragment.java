// Stand-in for Material's BottomSheetDialogFragment: the plain dialog, full width and at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends DialogFragment {

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

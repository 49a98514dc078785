// Stand-in for Material's BottomSheetBehavior: only its list of sheet callbacks (W); nothing drags here.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList<Object> W = new ArrayList<>();
}

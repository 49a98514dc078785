// Stand-in for Google Mobile Ads' AdSize (anchored adaptive banner): keeps the requested width in dp.
package e4;

import android.content.Context;

public final class i_2 {
    public final int widthDp;

    private i_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static i_2 a(Context context, int widthDp) {
        return new i_2(widthDp);
    }
}

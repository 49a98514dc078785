// Stand-in for Room's DatabaseConfiguration: what the generated createOpenHelper (e) needs.
package p1;

import android.content.Context;

import u1.e_2;

public final class c_2 {
    public final Context a;
    public final String b;
    public final e_2.Factory c;

    public c_2(Context a, String b, e_2.Factory c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

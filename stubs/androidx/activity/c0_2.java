// Stand-in for R8-merged Kotlin lambda singletons: H is the identity key selector of distinctUntilChanged,
// z formats a preferences map entry for MutablePreferences.toString.
package androidx.activity;

import java.util.Map;

import functions.Function1;

public final class c0_2 implements Function1 {
    public static final c0_2 H = new c0_2(0);
    public static final c0_2 z = new c0_2(1);

    private final int kind;

    private c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        if (kind == 0) {
            return p1;
        }
        Map.Entry entry = (Map.Entry) p1;
        return "  " + entry.getKey() + " = " + entry.getValue();
    }
}

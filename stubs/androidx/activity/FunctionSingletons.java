// Stand-in for R8-merged Kotlin lambda singletons: DEFAULT_KEY_SELECTOR is the identity key selector of distinctUntilChanged,
// ENTRY_TO_STRING formats a preferences map entry for MutablePreferences.toString.
package androidx.activity;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FunctionSingletons implements Function1 {
    public static final FunctionSingletons DEFAULT_KEY_SELECTOR = new FunctionSingletons(0);
    public static final FunctionSingletons ENTRY_TO_STRING = new FunctionSingletons(1);

    private final int kind;

    private FunctionSingletons(int kind) {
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

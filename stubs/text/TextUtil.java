// Stand-in for Kotlin's StringsKt.isBlank (null counts as blank, as the caller's message says).
package text;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}

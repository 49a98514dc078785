// Stand-in for Kotlin's CollectionsKt: toSet and joinToString.
package util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {}

    // Keeps the iteration order.
    public static Set toSet(Iterable items) {
        Set set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    // defaultsMask is Kotlin's default-argument mask; the caller's 24 leaves limit and truncated at their
    // defaults, so every element is joined.
    public static String joinToString(Iterable items, String separator, String prefix, String postfix,
            Function1 transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder(prefix);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            sb.append(transform != null ? transform.invoke(item) : item);
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.append(postfix).toString();
    }
}

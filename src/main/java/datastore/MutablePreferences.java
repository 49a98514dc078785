/*
 * Holds preference values in a map keyed by PreferenceKey, with a freeze flag that blocks writes
 * once it is set. Reads go straight to the map. set checks the flag, removes the key when the
 * value is null, and stores Set values as unmodifiable sets. Equality, hashing and text form
 * depend on the map alone, so the frozen state never affects them.
 */
package datastore;

import androidx.activity.FunctionSingletons;

import util.CollectionUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences extends Preferences {
    /**
     * Atomic so the flag reads consistently across threads; checkMutable throws
     * IllegalStateException while it is true.
     */
    public final AtomicBoolean frozen;
    public final Map preferencesMap;

    public MutablePreferences(boolean frozen) {
        // Starts from an empty LinkedHashMap, so iteration and toString keep insertion order.
        this(new LinkedHashMap(), frozen);
    }

    public MutablePreferences(Map preferencesMap, boolean frozen) {
        super();
        util.Helpers.checkNotNullParameter(preferencesMap, "preferencesMap");
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(frozen);
    }

    public final void checkMutable() {
        if (!(!this.frozen.get()))
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
    }

    @Override
    public final boolean equals(Object other) {
        // Only another MutablePreferences with an equal map is equal; the frozen flag is not
        // compared.
        if (!(other instanceof MutablePreferences)) return false;
        Map otherMap = ((MutablePreferences) other).preferencesMap;
        return util.Helpers.areEqual(this.preferencesMap, otherMap);
    }

    @Override
    public final Object get(PreferenceKey key) {
        util.Helpers.checkNotNullParameter(key, "key");
        return this.preferencesMap.get(key);
    }

    /**
     * Uses the map's hash, matching equals, so equal instances hash alike whatever their frozen
     * state.
     */
    public final int hashCode() {
        return this.preferencesMap.hashCode();
    }

    public final void set(PreferenceKey key, Object value) {
        util.Helpers.checkNotNullParameter(key, "key");
        checkMutable();
        Map map = this.preferencesMap;
        // A null value means removal, so a key is never stored with a null value.
        if (value == null) {
            checkMutable();
            map.remove(key);
        } else {
            if (value instanceof Set) {
                // A Set value is turned into a set by CollectionUtils.toSet and wrapped
                // unmodifiable, so a caller reading it back cannot change it through the stored
                // reference.
                value = Collections.unmodifiableSet(CollectionUtils.toSet((Iterable) value));
                util.Helpers.checkNotNullExpression(value, "unmodifiableSet(value.toSet())");
            }
            map.put(key, value);
        }
    }

    public final String toString() {
        // Entries are joined with ",\n" between them, inside "{\n" and "\n}".
        return CollectionUtils.joinToString(this.preferencesMap.entrySet(), ",\n", "{\n", "\n}", FunctionSingletons.ENTRY_TO_STRING, 24);
    }
}

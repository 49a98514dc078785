/*
 * A preference key identified only by its name. Equality, hashing and toString all use the name,
 * so two keys built from the same string find the same map entry.
 */
package datastore;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof PreferenceKey)) return false;
        String otherName = ((PreferenceKey) other).name;
        return util.Helpers.areEqual(this.name, otherName);
    }

    public final int hashCode() {
        // Throws NullPointerException if the key was built with a null name.
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }
}

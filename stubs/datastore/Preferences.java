// Stand-in for Jetpack DataStore's Preferences: a read-only key/value view.
package datastore;

public abstract class Preferences {
    public abstract Object get(PreferenceKey key);
}

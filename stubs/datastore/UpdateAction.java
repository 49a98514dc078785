// Stand-in for PreferenceDataStore's update lambda: runs the caller's transform, then freezes the preferences
// it returns so they can't be changed once handed back to the store.
package datastore;

import kotlin.jvm.functions.Function2;

public final class UpdateAction implements Function2 {
    private final Function2 transform;

    public UpdateAction(Function2 transform, coroutines.Continuation completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object preferences, Object completion) {
        Object result = this.transform.invoke(preferences, completion);
        if (result instanceof MutablePreferences) {
            ((MutablePreferences) result).frozen.set(true);
        }
        return result;
    }
}

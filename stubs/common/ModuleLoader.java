// Stand-in for Google Play services' DynamiteModule: there is no Play services here to load a module from,
// so load always throws.
package common;

import android.content.Context;

public final class ModuleLoader {
    // Version policy: prefer the newer of the local and remote module.
    public static final int flags = 0;

    private ModuleLoader() {}

    public static ModuleLoader load(Context context, int versionPolicy, String moduleId) throws LoadingException {
        throw new LoadingException("No acceptable module " + moduleId + " found: Google Play services is not available");
    }

    // Not reached here, as load never succeeds.
    public Object createInstance(String className) throws LoadingException {
        throw new LoadingException("Module not loaded; can't create " + className);
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}

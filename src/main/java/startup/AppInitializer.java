/*
 * Runs startup components listed in manifest metadata, through a lazily created singleton.
 * discoverProviders collects each metadata key whose value equals the androidx_startup string and
 * whose class implements Initializer, then initializes every collected class. initializeComponent
 * initializes a component's dependencies first, through recursive calls. It caches each create
 * result in initialized so later requests reuse it, and it passes an in-progress set down the
 * calls to detect cycles. Failures in discovery or creation surface as StartupException.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.renmebex.settingsshortcut.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceUtils;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile and guarded by lock so that getInstance can check it twice and create it only once.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet pending;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton holds no
        // short-lived Context.
        this.appContext = context.getApplicationContext();
        this.pending = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverProviders(Bundle metadata) {
        HashSet stack;
        String startupKey = this.appContext.getString(R.string.androidx_startup);
        // A null bundle means nothing is discovered or initialized.
        if (metadata != null) {
            try {
                // One in-progress set is shared by every top-level initialization in this call,
                // and it is empty again after each one that succeeds.
                stack = new HashSet();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    HashSet hashSet = this.pending;
                    if (startupKey.equals(value)) {
                        Class component = Class.forName(key);
                        // Classes not implementing Initializer are skipped; a class that cannot be
                        // found aborts discovery, wrapped in StartupException.
                        if (Initializer.class.isAssignableFrom(component)) {
                            hashSet.add(component);
                        }
                    }
                }
                // pending can still hold classes from earlier calls; those already in initialized
                // return their cached result and are not created again.
                for (Class cls : (HashSet<Class>) this.pending) {
                    initializeComponent(cls, stack);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
            return;
        }
    }

    /**
     * Returns the cached or newly created result for cls; hashSet holds the classes currently
     * being initialized along this chain of calls.
     */
    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean _attemptedOpenDex;
        _attemptedOpenDex = TraceUtils.isEnabled();
        try {
            if (_attemptedOpenDex) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Example: A lists B as a dependency and B lists A; A enters the set, then B, then A
            // is requested again and found here, and the IllegalStateException is wrapped in a
            // StartupException by each enclosing call.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            HashMap hashMap = this.initialized;
            Object value;
            if (hashMap.containsKey(cls)) {
                value = hashMap.get(cls);
            } else {
                // Added before the dependencies run, so a dependency chain that leads back to cls
                // is caught as a cycle.
                hashSet.add(cls);
                try {
                    // This needs a no-argument constructor; any failure here, in a dependency or
                    // in create is rethrown wrapped in StartupException.
                    Initializer component = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (true) {
                            boolean add = it.hasNext();
                            if (!add) {
                                break;
                            }
                            Class dependency = (Class) it.next();
                            // Dependencies already in initialized are skipped, and their results
                            // are not passed to create.
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    Object result = component.create(this.appContext);
                    // Taking cls out of the in-progress set and caching its result means any later
                    // request for cls returns this same object instead of creating another.
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                    value = result;
                } catch (Throwable _throw) {
                    throw new StartupException(_throw);
                }
            }
            return value;
        } finally {
            Trace.endSection();
        }
    }
}

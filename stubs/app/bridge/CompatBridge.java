// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass merged with ProfileInstaller's diagnostics hook.
package app.bridge;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import app.profile.DiagnosticsListener;

public final class CompatBridge {
    // Profile-install results go to the log.
    public static DiagnosticsListener diagnostics = (code, data) -> Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));

    // A typed view of a boundary object: every call on it goes to the handler. Null stays null.
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}

package base;

import android.app.Application;

/**
 * Process-wide Application, for code that has no Context of its own to reach it.
 */
public final class AppContext {
    public static Application application;
}

// Stand-in for GA measurement's service runtime (deferred deep links): no service here, so logged events are kept in eventLogger.events.
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementRuntime {
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementLog logger = new MeasurementLog();
    public final MeasurementPrefs prefs;
    public final MeasurementUtils utils;
    public final EventLogger eventLogger = new EventLogger();

    public MeasurementRuntime(Context context) {
        prefs = new MeasurementPrefs(context);
        utils = new MeasurementUtils(context, logger);
    }

    public static void checkLogger(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class EventLogger {
        public final List<Event> events = new ArrayList<>();

        public synchronized void logEvent(String origin, String name, Bundle params) {
            events.add(new Event(origin, name, new Bundle(params)));
        }
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}

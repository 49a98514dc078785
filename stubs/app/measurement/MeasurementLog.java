// Stand-in for GA measurement's logger: each channel writes to logcat and keeps its lines.
package app.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementLog {
    public final List<String> lines = new ArrayList<>();
    public final Channel warnings = new Channel("W", Log.WARN);
    public final Channel notes = new Channel("I", Log.INFO);
    public final Channel errors = new Channel("E", Log.ERROR);

    public final class Channel {
        private final String level;
        private final int priority;

        Channel(String level, int priority) {
            this.level = level;
            this.priority = priority;
        }

        public void log(String message) {
            add(message);
        }

        public void log(Throwable t, String message) {
            add(message, t);
        }

        // The message sits between its two values here.
        public void log(Object first, String message, Object second) {
            add(message, first, second);
        }

        public void log(String message, Object a, Object b, Object c) {
            add(message, a, b, c);
        }

        private void add(String message, Object... values) {
            StringBuilder line = new StringBuilder(message);
            for (int i = 0; i < values.length; i++) {
                line.append(i == 0 ? ": " : ", ").append(values[i]);
            }
            Log.println(priority, "FA", line.toString());
            synchronized (lines) {
                lines.add(level + " " + line);
            }
        }
    }
}

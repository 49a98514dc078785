// Stand-in for GA measurement's config reader: there is no remote config here, so a flag has its default unless set in overrides.
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementConfig {
    public final Map<String, Boolean> overrides = new HashMap<>();

    // There are no per-app configs here, so appId does not matter.
    public boolean isEnabled(String appId, ConfigFlag flag) {
        return read(flag);
    }

    public boolean read(ConfigFlag flag) {
        Boolean value = overrides.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}

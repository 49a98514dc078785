// Stand-in for androidx.webkit's WebViewFeatureInternal: with no Chromium WebView provider here, a feature is supported only when listed in supported.
package app.webkit;

import java.util.HashSet;
import java.util.Set;

public final class WebFeatures {
    // Feature names the WebView provider reports; none by default.
    public static final Set<String> supported = new HashSet<>();

    public static final Feature messagePayload = new Feature("WEB_MESSAGE_ARRAY_BUFFER");

    public static final class Feature {
        public final String name;

        public Feature(String name) {
            this.name = name;
        }

        public boolean isSupported() {
            return supported.contains(name);
        }
    }
}

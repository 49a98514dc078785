// Stand-in for Google Mobile Ads' flag store: every flag is off unless set here (kept in memory).
package adsconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Values values = new Values();

    public static final class Values {
        private final Map<String, Boolean> flags = new ConcurrentHashMap<>();

        public Boolean zza(String flag) {
            return this.flags.getOrDefault(flag, Boolean.FALSE);
        }

        public void set(String flag, boolean on) {
            this.flags.put(flag, on);
        }
    }
}

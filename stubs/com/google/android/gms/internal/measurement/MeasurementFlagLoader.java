// Stand-in for a GA measurement flag-loader call: flags live in MeasurementConfig here, so there is nothing to load.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlagLoader {
    public static void load() {
    }
}

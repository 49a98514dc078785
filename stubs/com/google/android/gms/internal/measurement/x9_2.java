// Stand-in for a GA measurement flag-loader call (R8-renamed): flags live in MeasurementConfig here, so there is nothing to load.
package com.google.android.gms.internal.measurement;

public final class x9_2 {
    public static void a() {
    }
}

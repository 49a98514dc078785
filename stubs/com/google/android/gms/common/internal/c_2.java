// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener (R8-renamed).
package com.google.android.gms.common.internal;

import app.connection.ConnectionOutcome;

public interface c_2 {
    void onConnectionFailed(ConnectionOutcome result);
}

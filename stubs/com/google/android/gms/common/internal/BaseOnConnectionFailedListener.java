// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener.
package com.google.android.gms.common.internal;

import app.connection.ConnectionOutcome;

public interface BaseOnConnectionFailedListener {
    void onConnectionFailed(ConnectionOutcome result);
}

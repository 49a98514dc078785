// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener.
package app.client;

import app.connection.ConnectionOutcome;

public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionOutcome result);
}

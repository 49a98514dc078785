// Stand-in for Play services' ConnectionResult: the status code of a failed connection.
package app.connection;

public final class ConnectionOutcome {
    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}

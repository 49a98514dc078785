// Stand-in for Play services' ApiException: a failure with a status code (status.t).
package app.api;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(int statusCode) {
        super(statusCode + ": ");
        status = new Status(statusCode);
    }

    public static final class Status {
        public final int t;

        public Status(int statusCode) {
            this.t = statusCode;
        }
    }
}

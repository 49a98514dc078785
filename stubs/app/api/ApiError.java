// Stand-in for Play services' ApiException: a failure with a status code.
package app.api;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(int statusCode) {
        super(statusCode + ": ");
        status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}

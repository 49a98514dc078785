// Stand-in for the ads SDK's request-report constants: marker is the lock object read before a report is written.
package app.report;

public final class ReportConstants {
    public static final Object marker = new Object();
}
